package fenvera.tasks;

public class NmzConstants {
    public static final int firstValue;
    public static final int secondValue;
    public static int secondAlias;
    public static int sixthValue;
    public static final int firstAlias;
    public static int fifthValue;
    public static int thirdValue;
    public static int seventhValue;
    public static int thirdAlias;
    public static int eighthValue;
    public static int fourthValue;
    public static int ninthValue;
    public static int tenthValue;
    private static int[] constantTable;
    public static int eleventhValue;
    public static int twelfthValue;

    private static void initConstantTable() {
        NmzConstants.constantTable = new int[12];
        NmzConstants.constantTable[0] = (0x3F ^ 0x4C) & (" ".length() >> " ".length() << " ".length() ^ 1);
        NmzConstants.constantTable[1] = 206;
        NmzConstants.constantTable[2] = 6;
        NmzConstants.constantTable[3] = 4;
        NmzConstants.constantTable[4] = 9;
        NmzConstants.constantTable[5] = 20;
        NmzConstants.constantTable[6] = 3953;
        NmzConstants.constantTable[7] = 3954;
        NmzConstants.constantTable[8] = 3946;
        NmzConstants.constantTable[9] = 129;
        NmzConstants.constantTable[10] = 3948;
        NmzConstants.constantTable[11] = 1060;
    }

    static {
        NmzConstants.initConstantTable();
        firstValue = NmzConstants.constantTable[0];
        firstAlias = NmzConstants.constantTable[0];
        secondValue = NmzConstants.constantTable[1];
        thirdValue = NmzConstants.constantTable[2];
        fourthValue = NmzConstants.constantTable[3];
        secondAlias = NmzConstants.constantTable[2];
        fifthValue = NmzConstants.constantTable[4];
        sixthValue = NmzConstants.constantTable[5];
        seventhValue = NmzConstants.constantTable[6];
        eighthValue = NmzConstants.constantTable[7];
        ninthValue = NmzConstants.constantTable[8];
        tenthValue = NmzConstants.constantTable[9];
        thirdAlias = NmzConstants.constantTable[2];
        eleventhValue = NmzConstants.constantTable[10];
        twelfthValue = NmzConstants.constantTable[11];
    }
}
