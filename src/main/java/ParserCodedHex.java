import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ParserCodedHex {

    private final File inputFile;
    private String stringHex = null;

    public ParserCodedHex(String filePath) {  //Registrate Intel Hex File wo verification
        inputFile = new File(filePath);
    }

    public BufferedReader openCodedHexFile(String fileName) { //Підготовка файлу для читання, видає BufferedReader
        try {
            return new BufferedReader(new FileReader(fileName));
        } catch (FileNotFoundException ex) {
            System.out.println("Файл отсутствует!!!");
            return null;
        }
    }

    public int verifyCodedHexFile(BufferedReader mReader) {  //Opens the registered file itself; the passed reader is replaced
        int cntString = 0;

        if (inputFile == null) {
            System.out.println("Файл отсутствует!!!");
            return 0;
        }

        // The registered path is always opened here, so the reader passed in is ignored; the
        // caller's reader is not closed.
        mReader = openCodedHexFile(inputFile.getAbsolutePath());
        if (mReader == null) {
            return 0;
        }

        try {
            String stringHex = mReader.readLine();
            while (stringHex != null) { //Start reading strings
                // An empty line makes charAt(0) throw and is reported as a damaged file; lines
                // starting with '>' pass without a checksum check.
                if (stringHex.charAt(0) == ':' || stringHex.charAt(0) == '>') {    //Проверка заголовка строки
                    if (stringHex.charAt(0) == ':') {                 //CODED string, verify CRC

                        byte sum = 0;                                              //Переменная по реализации CRC
                        // Bytes are summed in pairs of hex digits after the leading colon; an
                        // odd-length line makes charAt(i + 1) throw, which the catch turns into
                        // -1.
                        for (int i = 1; i < stringHex.length(); i = i + 2) { //Start reading for verify
                            sum += ((Character.digit(stringHex.charAt(i), 16) << 4)
                                    + Character.digit(stringHex.charAt(i + 1), 16));    //Hex through out String to CRC
                        }

                        // An Intel Hex record whose checksum byte is included sums to zero modulo
                        // 256, so any other value means the line is corrupt.
                        if (sum != 0) {                             //Ошибка CRC
                            System.out.println("Файл Поврежден!!!");
                            System.out.println("Ошибка CRC строки");
                            mReader.close();
                            return -1;
                        }
                    }
                } else {
                    System.out.println("Файл Поврежден!!!");
                    System.out.println("Строка не начинается с :>");
                    mReader.close();
                    return -1;
                }
                stringHex = mReader.readLine();
                // One count per line checked, so a file of N lines returns N; 0 and -1 mark failure.
                cntString++;
            }   //End of strings cycle

        } catch (Exception ex) {
            System.out.println("Файл Поврежден!!!");
            System.err.println(ex);
            try {
                mReader.close();
            } catch (IOException closeEx) {
                System.err.println(closeEx);
            }
            return -1;
        }

        try {
            mReader.close();
        } catch (IOException ex) {
            System.err.println(ex);
            return -1;
        }

        return cntString;
    }

    public String getNextString(BufferedReader mReader) {  //Gettin CODED Hex'ed String
        try {
            stringHex = mReader.readLine();
            if (stringHex != null) {    //null at end of file
                stringHex = stringHex.replaceFirst(":", "");
            }
        } catch (IOException ex) {
            Logger.getLogger(ParserCodedHex.class.getName()).log(Level.SEVERE, null, ex);
            stringHex = null;
        }
        return stringHex;
    }

    public String getString(BufferedReader mReader) {  //Gettin String by readLine
        try {
            return mReader.readLine();
        } catch (IOException ex) {
            Logger.getLogger(ParserCodedHex.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    public String getString() {
        return stringHex;
    }
}
