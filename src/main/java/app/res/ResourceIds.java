/*
 * Holds integer resource identifiers as constants, with one nested class per resource kind, plus
 * Styleable, which pairs five int arrays with index constants that address positions in them.
 * Nothing here is computed. Some Attr values reappear inside the Styleable arrays, and each run of
 * INDEX constants counts from zero through the length of the array declared just before it. The
 * int fields are static final and set from constants, so Java copies their values into the code
 * that reads them, and callers compiled against an old value keep it until they are recompiled.
 */
package app.res;

/**
 * Resource identifiers, grouped by resource type.
 */
public final class ResourceIds {

    /**
     * Inside ResourceIds this nested name hides java.lang.Integer, so any code added in this file
     * that means the boxed type must write java.lang.Integer in full.
     */
    public static final class Integer {
        public static final int INTEGER_1 = 2131427395;
    }

    /**
     * The values climb by one except between DRAWABLE_8 and DRAWABLE_9, which are 2 apart, so no
     * constant can be derived from another by adding the difference in their positions.
     */
    public static final class Drawable2 {
        public static final int DRAWABLE_1 = 2131231069;
        public static final int DRAWABLE_2 = 2131231070;
        public static final int DRAWABLE_3 = 2131231071;
        public static final int DRAWABLE_4 = 2131231072;
        public static final int DRAWABLE_5 = 2131231073;
        public static final int DRAWABLE_6 = 2131231074;
        public static final int DRAWABLE_7 = 2131231075;
        public static final int DRAWABLE_8 = 2131231076;
        public static final int DRAWABLE_9 = 2131231078;
        public static final int DRAWABLE_10 = 2131231079;
        public static final int DRAWABLE_11 = 2131231080;
        public static final int DRAWABLE_12 = 2131231081;
    }

    /**
     * The values are distinct but unevenly spaced: ID_1 and ID_2 differ by 2, while ID_8 and ID_9
     * differ by 90. Treat each value as opaque.
     */
    public static final class Id {
        public static final int ID_1 = 2131361851;
        public static final int ID_2 = 2131361853;
        public static final int ID_3 = 2131361854;
        public static final int ID_4 = 2131361860;
        public static final int ID_5 = 2131361861;
        public static final int ID_6 = 2131361879;
        public static final int ID_7 = 2131361890;
        public static final int ID_8 = 2131361918;
        public static final int ID_9 = 2131362008;
        public static final int ID_10 = 2131362030;
        public static final int ID_11 = 2131362031;
        public static final int ID_12 = 2131362040;
        public static final int ID_13 = 2131362045;
        public static final int ID_14 = 2131362056;
        public static final int ID_15 = 2131362057;
        public static final int ID_16 = 2131362139;
        public static final int ID_17 = 2131362141;
        public static final int ID_18 = 2131362142;
        public static final int ID_19 = 2131362143;
        public static final int ID_20 = 2131362181;
        public static final int ID_21 = 2131362182;
        public static final int ID_22 = 2131362276;
        public static final int ID_23 = 2131362277;
        public static final int ID_24 = 2131362278;
        public static final int ID_25 = 2131362281;
        public static final int ID_26 = 2131362282;
        public static final int ID_27 = 2131362297;
        public static final int ID_28 = 2131362298;
    }

    public static final class Layout {
        public static final int LAYOUT_1 = 2131558503;
        public static final int LAYOUT_2 = 2131558504;
        public static final int LAYOUT_3 = 2131558511;
        public static final int LAYOUT_4 = 2131558512;
        public static final int LAYOUT_5 = 2131558516;
        public static final int LAYOUT_6 = 2131558517;
    }

    public static final class Dimen {
        public static final int DIMEN_1 = 2131165272;
        public static final int DIMEN_2 = 2131165273;
        public static final int DIMEN_3 = 2131165274;
        public static final int DIMEN_4 = 2131165275;
        public static final int DIMEN_5 = 2131165276;
        public static final int DIMEN_6 = 2131165277;
        public static final int DIMEN_7 = 2131165278;
        public static final int DIMEN_8 = 2131165938;
        public static final int DIMEN_9 = 2131165939;
        public static final int DIMEN_10 = 2131165940;
        public static final int DIMEN_11 = 2131165941;
        public static final int DIMEN_12 = 2131165942;
        public static final int DIMEN_13 = 2131165943;
        public static final int DIMEN_14 = 2131165944;
        public static final int DIMEN_15 = 2131165945;
        public static final int DIMEN_16 = 2131165946;
        public static final int DIMEN_17 = 2131165947;
        public static final int DIMEN_18 = 2131165948;
        public static final int DIMEN_19 = 2131165949;
        public static final int DIMEN_20 = 2131165950;
        public static final int DIMEN_21 = 2131165951;
        public static final int DIMEN_22 = 2131165952;
    }

    /**
     * ATTR_3 through ATTR_8 reappear, in order, as the first six entries of Styleable.ARRAY_2.
     * ATTR_2 and ATTR_9 through ATTR_12 are the last five entries of ARRAY_3, and ATTR_1 is the
     * fourth entry of ARRAY_1. Changing a value here without changing the matching array entry
     * makes the two disagree.
     */
    public static final class Attr {
        public static final int ATTR_1 = 2130968625;
        public static final int ATTR_2 = 2130969104;
        public static final int ATTR_3 = 2130969106;
        public static final int ATTR_4 = 2130969107;
        public static final int ATTR_5 = 2130969108;
        public static final int ATTR_6 = 2130969109;
        public static final int ATTR_7 = 2130969110;
        public static final int ATTR_8 = 2130969111;
        public static final int ATTR_9 = 2130969113;
        public static final int ATTR_10 = 2130969114;
        public static final int ATTR_11 = 2130969115;
        public static final int ATTR_12 = 2130969848;
    }

    /**
     * Like Integer above, this name hides java.lang.String for all code inside ResourceIds.
     */
    public static final class String {
        public static final int STRING_1 = 2131887388;
    }

    public static final class Style {
        public static final int STYLE_1 = 2131952062;
        public static final int STYLE_2 = 2131952063;
        public static final int STYLE_3 = 2131952065;
        public static final int STYLE_4 = 2131952068;
        public static final int STYLE_5 = 2131952070;
        public static final int STYLE_6 = 2131952428;
        public static final int STYLE_7 = 2131952429;
    }

    /**
     * Holds attr arrays and the indices into them.
     */
    public static final class Styleable {
        // attr array 1
        public static final int[] ARRAY_1 = {
            16843173,
            16843551,
            16844359,
            2130968625,
            2130969210
        };

        /**
         * INDEX_1 to INDEX_5 are 0 to 4, the positions of ARRAY_1's five entries; for example,
         * INDEX_4 = 3 selects 2130968625, the same value as Attr.ATTR_1. Every Styleable array is
         * in ascending order. Inserting an entry shifts the positions after it, and each later
         * index in that run must then be renumbered.
         */
        public static final int INDEX_1 = 0;
        public static final int INDEX_2 = 1;
        public static final int INDEX_3 = 2;
        public static final int INDEX_4 = 3;
        public static final int INDEX_5 = 4;

        // attr array 2
        public static final int[] ARRAY_2 = {
            2130969106,
            2130969107,
            2130969108,
            2130969109,
            2130969110,
            2130969111,
            2130969112
        };

        /**
         * INDEX_6 to INDEX_12 address ARRAY_2. INDEX_9 = 3 selects 2130969109, which is
         * Attr.ATTR_6, and INDEX_12 = 6 selects 2130969112, the one entry that no Attr constant
         * names.
         */
        public static final int INDEX_6 = 0;
        public static final int INDEX_7 = 1;
        public static final int INDEX_8 = 2;
        public static final int INDEX_9 = 3;
        public static final int INDEX_10 = 4;
        public static final int INDEX_11 = 5;
        public static final int INDEX_12 = 6;

        // attr array 3
        public static final int[] ARRAY_3 = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969104,
            2130969113,
            2130969114,
            2130969115,
            2130969848
        };

        /**
         * INDEX_13 to INDEX_22 cover ARRAY_3's ten entries. From INDEX_18 = 5 onward, each entry
         * matches an Attr constant, starting with ATTR_2.
         */
        public static final int INDEX_13 = 0;
        public static final int INDEX_14 = 1;
        public static final int INDEX_15 = 2;
        public static final int INDEX_16 = 3;
        public static final int INDEX_17 = 4;
        public static final int INDEX_18 = 5;
        public static final int INDEX_19 = 6;
        public static final int INDEX_20 = 7;
        public static final int INDEX_21 = 8;
        public static final int INDEX_22 = 9;

        // attr array 4
        public static final int[] ARRAY_4 = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
        };

        /**
         * INDEX_23 to INDEX_34 are 0 to 11 for ARRAY_4, whose twelve entries include none of the
         * Attr values.
         */
        public static final int INDEX_23 = 0;
        public static final int INDEX_24 = 1;
        public static final int INDEX_25 = 2;
        public static final int INDEX_26 = 3;
        public static final int INDEX_27 = 4;
        public static final int INDEX_28 = 5;
        public static final int INDEX_29 = 6;
        public static final int INDEX_30 = 7;
        public static final int INDEX_31 = 8;
        public static final int INDEX_32 = 9;
        public static final int INDEX_33 = 10;
        public static final int INDEX_34 = 11;

        // attr array 5
        public static final int[] ARRAY_5 = {
            16843173,
            16844052
        };

        /**
         * ARRAY_5 has two entries. Its first, at INDEX_35 = 0, is the same value as ARRAY_1's
         * first entry, so both arrays hold that attribute.
         */
        public static final int INDEX_35 = 0;
        public static final int INDEX_36 = 1;
    }

    /**
     * Values jump by 11 from COLOR_2 to COLOR_3 and by 2 from COLOR_3 to COLOR_4, so, as in the
     * other groups, these are opaque values, not offsets.
     */
    public static final class Color2 {
        public static final int COLOR_1 = 2131100383;
        public static final int COLOR_2 = 2131100384;
        public static final int COLOR_3 = 2131100395;
        public static final int COLOR_4 = 2131100397;
    }
}
