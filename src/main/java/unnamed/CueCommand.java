/*
 * Thirteen keyword constants, from TITLE to CDTEXTFILE, with no fields or methods.
 */
package unnamed;

public enum CueCommand {
    TITLE,
    PERFORMER,
    FILE,
    TRACK,
    INDEX,
    PREGAP,
    POSTGAP,
    SONGWRITER,
    CATALOG,
    ISRC,
    FLAGS,
    REM,
    CDTEXTFILE
}
