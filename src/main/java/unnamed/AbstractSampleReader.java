/*
 * An abstract reader built on BaseReader that acts as both a SampleListener and a SampleSource.
 */
package unnamed;

public abstract class AbstractSampleReader extends BaseReader implements SampleListener, SampleSource {
}
