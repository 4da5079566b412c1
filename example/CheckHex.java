import java.io.BufferedReader;

/**
 * Plays the library's caller: verifies the hex file named by its argument and, when it is sound,
 * prints each record.
 */
public class CheckHex {

    public static void main(String[] args) {
        ParserCodedHex parser = new ParserCodedHex(args[0]);
        BufferedReader reader = parser.openCodedHexFile(args[0]);
        int result = parser.verifyCodedHexFile(reader);
        System.out.println(result);
        // 0 means the file is missing and -1 that it is damaged, so only a positive count prints
        // records.
        if (result > 0) {
            for (String record = parser.getNextString(reader); record != null; record = parser.getNextString(reader)) {
                System.out.println(record);
            }
        }
    }
}
