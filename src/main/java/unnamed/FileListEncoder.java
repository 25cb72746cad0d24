/*
 * Singleton go0 encoder that writes a dg's two fields into a ho0 context: field a under the
 * "files" key, then field b under "orgId". Both keys are built once as static constants. An object
 * that is not a dg fails the casts with ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class FileListEncoder implements go0 {
    public static final FileListEncoder instance = new FileListEncoder();
    public static final QL orgIdKey = QL.a("orgId");

    public static final QL filesKey = QL.a("files");

    @Override 
    public final void a(Object jw, Object contextObject) throws IOException {
        Jw file = (Jw) jw;
        ho0 context = (ho0) contextObject;
        dg fileList = (dg) file;
        context.a(filesKey, fileList.a);
        context.a(orgIdKey, fileList.b);
    }
}
