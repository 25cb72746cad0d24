/*
 * Three directions, each with a fixed integer code returned through CodedEnum.
 */
package unnamed;

public enum Direction implements CodedEnum {
    IN(0), OUT(1), INV(2);
    public final int code;

    Direction(int code) {
        this.code = code;
    }

    @Override
    public final int getCode() {
        return this.code;
    }
}
