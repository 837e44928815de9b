package fenvera.tasks;

public class NmzConstants {
    public static final int firstValue;
    public static final int secondValue;
    public static int secondAlias;
    public static int HERB_BOX_WIDGET_GRANDCHILD;
    public static final int firstAlias;
    public static int fifthValue;
    public static int DREAM_WIDGET_CHILD;
    public static int OVERLOADS_VARBIT;
    public static int thirdAlias;
    public static int ABSORPTIONS_VARBIT;
    public static int HERB_BOX_WIDGET_CHILD;
    public static int DREAM_SETUP_VARBIT;
    public static int DREAM_WIDGET_GROUP;
    private static int[] constantTable;
    public static int POINTS_VARBIT;
    public static int HERB_BOX_POINTS_VARP;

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
        DREAM_WIDGET_CHILD = NmzConstants.constantTable[2];
        HERB_BOX_WIDGET_CHILD = NmzConstants.constantTable[3];
        secondAlias = NmzConstants.constantTable[2];
        fifthValue = NmzConstants.constantTable[4];
        HERB_BOX_WIDGET_GRANDCHILD = NmzConstants.constantTable[5];
        OVERLOADS_VARBIT = NmzConstants.constantTable[6];
        ABSORPTIONS_VARBIT = NmzConstants.constantTable[7];
        DREAM_SETUP_VARBIT = NmzConstants.constantTable[8];
        DREAM_WIDGET_GROUP = NmzConstants.constantTable[9];
        thirdAlias = NmzConstants.constantTable[2];
        POINTS_VARBIT = NmzConstants.constantTable[10];
        HERB_BOX_POINTS_VARP = NmzConstants.constantTable[11];
    }
}
