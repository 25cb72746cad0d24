/*
 * An immutable value holding a process's name, pid, importance and default-process flag. Equality,
 * hashing and the string form all cover all four fields.
 */
package unnamed;

public final class ProcessDetails {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean isDefaultProcess;

    public ProcessDetails(String processName, int pid, int importance, boolean isDefaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProcessDetails)) {
            return false;
        }
        ProcessDetails processDetails = (ProcessDetails) obj;
        // The name is compared through NullSafety.equal, and the three primitive fields only when
        // the names match.
        if (NullSafety.equal(this.processName, processDetails.processName)) {
            return this.pid == processDetails.pid && this.importance == processDetails.importance && this.isDefaultProcess == processDetails.isDefaultProcess;
        }
        return false;
    }

    public final int hashCode() {
        // Folds the fields in nesting order: the name hash times 31, then pid, then importance,
        // each through ErrorLogs.hash with 31, plus 1 when isDefaultProcess. A null processName
        // throws NullPointerException here.
        return (this.isDefaultProcess ? 1 : 0) + ErrorLogs.hash(this.importance, ErrorLogs.hash(this.pid, this.processName.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        return "ProcessDetails(processName=" + this.processName + ", pid=" + this.pid + ", importance=" + this.importance + ", isDefaultProcess=" + this.isDefaultProcess + ")";
    }
}
