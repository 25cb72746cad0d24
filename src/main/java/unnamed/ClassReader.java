/*
 * Contract for reading a value from a file, writing one back, and reporting its type.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface ClassReader {
    Class getType2();

    Object read(File file) throws FileNotFoundException;

    void write(Object value) throws IOException;
}
