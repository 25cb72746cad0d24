/*
 * Three severity levels, each exposing a fixed numeric code through getCode.
 */
package unnamed;

public enum Severity implements CodedEnum {
    WARNING(0),
    ERROR(1),
    HIDDEN(2);

    public final int code;

    Severity(int code) {
        this.code = code;
    }

    @Override
    public int getCode() {
        return this.code;
    }
}
