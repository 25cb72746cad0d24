/*
 * Declares checking whether the store is open and opening a DatabaseConnection by file name.
 */
package unnamed;

public interface DbConnectionProvider {
    public boolean isOpen();

    public DatabaseConnection openConnection(String fileName);
}
