/*
 * Turns the raw bytes of a CUE sheet into a CueParseResult by decoding them with each charset of
 * CHARSETS in order and keeping the first result that validateCueSheet accepts. parseCueStream
 * reads and closes the stream once, then runs a fresh CueParser over the trimmed, non-blank lines
 * for each charset, so one attempt's files and tracks never carry into the next. validateCueSheet
 * rejects a result with an empty file list, with no file holding a track, or with any text
 * carrying the replacement character that a wrong decoding leaves behind. A read failure, or
 * rejection by every charset, yields an empty CueParseResult rather than null.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import timber.log.Timber;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Reads a CUE sheet into a CueParseResult, trying each charset of CHARSETS in turn.
 */
public final class CueLoader {
    /** UTF-8 first, then the Cyrillic and Western single-byte code pages that old rips use. */
    public static final List<Charset> CHARSETS = List.of(Charset.forName("UTF-8"), Charset.forName("windows-1251"), Charset.forName("ISO-8859-1"));

    /**
     * Fails when the file list is empty or no file has a non-empty track list. A null file list
     * skips both checks. Replacement characters log a warning and fail validation.
     */
    public static boolean validateCueSheet(CueParseResult cueParseResult, String description, String charsetName) {
        ArrayList files = cueParseResult.files;
        // An empty file list fails at once; only a null list gets past both this check and the
        // track check below.
        if (files != null && files.isEmpty()) {
            Timber.Forest logger = Timber.Forest;
            logger.tag("CueLoader").d("Validation failed for '" + description + "' with charset '" + charsetName + "': No files found.");
            return false;
        }
        ArrayList cueFiles = cueParseResult.files;
        if (cueFiles != null) {
            if (cueFiles.isEmpty()) {
                Timber.Forest logger2 = Timber.Forest;
                logger2.tag("CueLoader").d("Validation failed for '" + description + "' with charset '" + charsetName + "': No tracks found in any file.");
                return false;
            }
            // Stops at the first file whose track list is non-empty, and reaching the end without
            // one fails. Example: file A with no tracks and file B with two pass, because B ends
            // the search.
            Iterator it = cueFiles.iterator();
            while (true) {
                if (!it.hasNext()) {
                    Timber.Forest logger3 = Timber.Forest;
                    logger3.tag("CueLoader").d("Validation failed for '" + description + "' with charset '" + charsetName + "': No tracks found in any file.");
                    return false;
                }
                Collection tracks = ((CueFileInfo) it.next()).tracks;
                if (tracks != null && !tracks.isEmpty()) {
                    break;
                }
            }
        }
        // Gathers every text field the charset decoded: the sheet's title, performer and genre,
        // each file name, and each track's title, performer and genre. Null entries are kept here
        // and skipped by the check below.
        ArrayList texts = new ArrayList();
        CueTrackInfo cueTrackInfo = cueParseResult.header;
        if (cueTrackInfo != null) {
            texts.add(cueTrackInfo.title);
            texts.add(cueTrackInfo.performer);
            texts.add(cueTrackInfo.genre);
        }
        if (cueFiles != null) {
            Iterator it2 = cueFiles.iterator();
            while (it2.hasNext()) {
                CueFileInfo cueFileInfo = (CueFileInfo) it2.next();
                texts.add(cueFileInfo.fileName);
                Iterable fileTracks = cueFileInfo.tracks;
                if (fileTracks != null) {
                    Iterator it3 = fileTracks.iterator();
                    while (it3.hasNext()) {
                        CueTrackEntry cueTrackEntry = (CueTrackEntry) it3.next();
                        texts.add(cueTrackEntry.title);
                        texts.add(cueTrackEntry.performer);
                        texts.add(cueTrackEntry.genre);
                    }
                }
            }
        }
        if (!texts.isEmpty()) {
            Iterator it4 = texts.iterator();
            while (it4.hasNext()) {
                String text = (String) it4.next();
                // 65533 is U+FFFD, which InputStreamReader puts in place of bytes the charset
                // cannot decode, and one such character in any field rejects the charset. Example:
                // Cyrillic windows-1251 bytes read as UTF-8 form invalid sequences, so the UTF-8
                // attempt fails and windows-1251 is tried next.
                if (text != null && StringsKt.contains(text, (char) 65533, false)) {
                    Timber.Forest logger4 = Timber.Forest;
                    logger4.tag("CueLoader").w("Validation warning for '" + description + "' with charset '" + charsetName + "': Found replacement characters (\ufffd), possibly wrong encoding.");
                    return false;
                }
            }
        }
        return true;
    }

    public static CueParseResult parseCueStream(InputStream inputStream) {
        byte[] bytes = null;
        try {
            // The whole stream is buffered first because each charset attempt needs the same bytes
            // from the start. The finally closes the stream on both paths, and a read failure
            // returns an empty result without trying any charset.
            bytes = ByteStreamsKt.readBytes(inputStream);
        } catch (Exception e) {
            Timber.Forest logger2 = Timber.Forest;
            logger2.tag("CueLoader");
            logger2.w(e, "Error reading bytes from ".concat("inputStream"));
            return new CueParseResult();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e2) {
                Timber.Forest logger3 = Timber.Forest;
                logger3.tag("CueLoader").e(e2, "Error closing inputStream after reading bytes");
            }
        }
        Iterator it = CHARSETS.iterator();
        while (it.hasNext()) {
            Charset charset = (Charset) it.next();
            Timber.Forest logger4 = Timber.Forest;
            logger4.tag("CueLoader");
            logger4.d("Attempting to parse 'inputStream' with charset: " + charset.name());
            // A new parser is made for each charset, so its result starts empty and a rejected
            // attempt leaves nothing behind.
            CueParser parser = new CueParser();
            CueParseResult cueParseResult = parser.result;
            String message;
            try {
                InputStreamReader inputStreamReader = new InputStreamReader(new ByteArrayInputStream(bytes), charset);
                // With no open file or track, any TITLE or PERFORMER before the first FILE goes to
                // the sheet header.
                parser.currentFile = null;
                parser.currentTrack = null;
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                try {
                    for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
                        String trimmed = StringsKt.trim(line).toString();
                        // Blank lines are skipped. parseLine gives null for a command that
                        // CueCommand does not name, so such lines are dropped rather than ending
                        // the parse.
                        if (trimmed != null && trimmed.length() != 0) {
                            CueLine parseLine = CueParser.parseLine(trimmed);
                            if (parseLine == null) {
                                continue;
                            }
                            parser.addLine(parseLine);
                        }
                    }
                } catch (Throwable th) {
                    // closeFinally closes the reader and attaches any close failure to the
                    // original throwable, which is then rethrown to the catch below.
                    CloseableKt.closeFinally(bufferedReader, th);
                    throw th;
                }
                CloseableKt.closeFinally(bufferedReader, null);
                String name = charset.name();
                Intrinsics.checkNotNullExpressionValue(name, "name(...)");
                // Only a result the validator accepts is returned; a rejected one falls through to
                // the next charset.
                if (validateCueSheet(cueParseResult, "inputStream", name)) {
                    logger4.tag("CueLoader");
                    logger4.i("Successfully parsed 'inputStream' with charset: " + charset.name());
                    return cueParseResult;
                }
                logger4.tag("CueLoader");
                logger4.d("Charset " + charset.name() + " for 'inputStream' did not yield a valid CUE structure or had problematic characters.");
                continue;
            } catch (Exception e3) {
                message = e3.getMessage();
            }
            Timber.Forest logger5 = Timber.Forest;
            logger5.tag("CueLoader");
            logger5.w("Error parsing 'inputStream' with charset " + charset.name() + ": " + message);
        }
        Timber.Forest logger6 = Timber.Forest;
        logger6.tag("CueLoader").v("Failed to parse 'inputStream' with any of the attempted charsets or CUE is invalid.");
        // Returns the same empty result as a failed read, with header and files both null.
        return new CueParseResult();
    }
}
