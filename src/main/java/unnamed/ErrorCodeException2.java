package unnamed;

public final class ErrorCodeException2 extends RuntimeException {
    public final int code;

    public ErrorCodeException2(String str) {
        super(str);
        this.code = -1;
    }

    public ErrorCodeException2(String str, int i) {
        super(str);
        this.code = i;
    }

    public ErrorCodeException2(String str, Exception exc) {
        super(str, exc);
        this.code = -1;
    }

    public ErrorCodeException2(String str, Exception exc, int i) {
        super(str, exc);
        this.code = i;
    }
}
