/**
 * Public fields for a record's length, address halves, type, data and checksum.
 */
public class StringIntelHex
{
  public byte lengthData = 0;
  public byte addressH = 0;
  public byte addressL = 0;
  public byte type = 0;
  public byte [] data = null;
  public byte CRC = 0;

  StringIntelHex(){}

}
