/*
 * Tests ParserCodedHex against files written to a temporary folder. Each test writes lines to a
 * fresh file, builds a parser on that path, and checks either what verifyCodedHexFile returns or
 * what the record reads return, in order. The damaged and missing cases pass a null reader, so
 * they rely on the path given to the constructor.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.BufferedReader;
import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ParserCodedHexTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each call creates a new uniquely named file under the rule's folder and writes each argument
     * as one line.
     */
    private String write(String... lines) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), java.util.Arrays.asList(lines));
        return file.getPath();
    }

    private String sound() throws Exception {
        // Four lines, including a line starting with '>' rather than ':'; that line still counts
        // toward the expected 4.
        return write(":0300300002337A1E", ":10010000214601360121470136007EFE09D2190140", ">note", ":00000001FF");
    }

    @Test
    public void verifyGivesLineCountOfSoundFile() throws Exception {
        String path = sound();
        ParserCodedHex parser = new ParserCodedHex(path);
        assertEquals(4, parser.verifyCodedHexFile(parser.openCodedHexFile(path)));
    }

    @Test
    public void verifyGivesMinusOneForDamagedFile() throws Exception {
        // Differs from the sound file's end record only in its last hex digit.
        String wrongChecksum = write(":0300300002337A1E", ":00000001FE");
        assertEquals(-1, new ParserCodedHex(wrongChecksum).verifyCodedHexFile(null));
        // The end record lacks its leading colon.
        String wrongStart = write(":0300300002337A1E", "00000001FF");
        assertEquals(-1, new ParserCodedHex(wrongStart).verifyCodedHexFile(null));
    }

    @Test
    public void missingFileGivesZeroAndNoReader() {
        // The file is never created, so opening it yields null.
        String path = new File(folder.getRoot(), "absent.hex").getPath();
        ParserCodedHex parser = new ParserCodedHex(path);
        assertNull(parser.openCodedHexFile(path));
        assertEquals(0, parser.verifyCodedHexFile(null));
    }

    @Test
    public void readsRecordsWithoutColonThenNull() throws Exception {
        String path = sound();
        ParserCodedHex parser = new ParserCodedHex(path);
        BufferedReader reader = parser.openCodedHexFile(path);
        assertEquals(":0300300002337A1E", parser.getString(reader));
        // Unlike getString, getNextString drops the leading colon.
        assertEquals("10010000214601360121470136007EFE09D2190140", parser.getNextString(reader));
        assertEquals(">note", parser.getNextString(reader));
        assertEquals("00000001FF", parser.getNextString(reader));
        // Without a reader, getString repeats the last record read.
        assertEquals("00000001FF", parser.getString());
        // After the last line, both calls give null.
        assertNull(parser.getNextString(reader));
        assertNull(parser.getString());
    }
}
