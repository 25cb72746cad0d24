/*
 * Declares a source factory whose one method builds a DataSource.
 */
package unnamed;

public interface SourceProvider extends BaseSource {
    DataSource createSource();
}
