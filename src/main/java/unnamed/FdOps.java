/*
 * Static pass-throughs to android.system.Os that close, duplicate and seek a file descriptor. Each
 * one lets the ErrnoException from the underlying system call propagate to the caller.
 */
package unnamed;

import android.system.ErrnoException;

import java.io.FileDescriptor;

public abstract class FdOps {
	public static void closeFd(FileDescriptor descriptor) throws ErrnoException {
		android.system.Os.close(descriptor);
	}

	public static FileDescriptor dupFd(FileDescriptor descriptor) throws ErrnoException {
		return android.system.Os.dup(descriptor);
	}

	public static long seekFd(FileDescriptor descriptor, long offset, int whence) throws ErrnoException {
		return android.system.Os.lseek(descriptor, offset, whence);
	}
}
