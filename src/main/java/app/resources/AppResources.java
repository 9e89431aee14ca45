/*
 * Groups fixed int identifiers by kind in nested holder classes that have no methods. Every field
 * is static final, and the plain int ones are compile-time constants, so javac copies their values
 * into each class that reads them; such readers must be recompiled when a value here changes.
 * Styleable also holds int arrays alongside zero-based position constants for them, and several
 * array entries repeat values declared in Attr.
 */
package app.resources;

public final class AppResources {

    // Attributes
    public static final class Attr {
        /**
         * Values are not contiguous: B and C are two apart, and 2130969112, between H and I, has
         * no name here but is the last entry of STYLEABLE_ATTRS_G. A sits at index 3 of
         * STYLEABLE_ATTRS_A, C through H fill indices 0 to 5 of STYLEABLE_ATTRS_G, and B, I, J, K
         * and L fill indices 5 to 9 of STYLEABLE_ATTRS_O.
         */
        public static final int ATTR_A = 2130968625;
        public static final int ATTR_B = 2130969104;
        public static final int ATTR_C = 2130969106;
        public static final int ATTR_D = 2130969107;
        public static final int ATTR_E = 2130969108;
        public static final int ATTR_F = 2130969109;
        public static final int ATTR_G = 2130969110;
        public static final int ATTR_H = 2130969111;
        public static final int ATTR_I = 2130969113;
        public static final int ATTR_J = 2130969114;
        public static final int ATTR_K = 2130969115;
        public static final int ATTR_L = 2130969848;
    }

    // Colors
    public static final class Color2 {
        public static final int COLOR_A = 2131100383;
        public static final int COLOR_B = 2131100384;
        public static final int COLOR_C = 2131100395;
        public static final int COLOR_D = 2131100397;
    }

    // Dimensions
    public static final class Dimen {
        /**
         * Two runs of consecutive values: A to G cover 2131165272 through 2131165278, and the
         * fifteen from H to V cover 2131165938 through 2131165952.
         */
        public static final int DIMEN_A = 2131165272;
        public static final int DIMEN_B = 2131165273;
        public static final int DIMEN_C = 2131165274;
        public static final int DIMEN_D = 2131165275;
        public static final int DIMEN_E = 2131165276;
        public static final int DIMEN_F = 2131165277;
        public static final int DIMEN_G = 2131165278;
        public static final int DIMEN_H = 2131165938;
        public static final int DIMEN_I = 2131165939;
        public static final int DIMEN_J = 2131165940;
        public static final int DIMEN_K = 2131165941;
        public static final int DIMEN_L = 2131165942;
        public static final int DIMEN_M = 2131165943;
        public static final int DIMEN_N = 2131165944;
        public static final int DIMEN_O = 2131165945;
        public static final int DIMEN_P = 2131165946;
        public static final int DIMEN_Q = 2131165947;
        public static final int DIMEN_R = 2131165948;
        public static final int DIMEN_S = 2131165949;
        public static final int DIMEN_T = 2131165950;
        public static final int DIMEN_U = 2131165951;
        public static final int DIMEN_V = 2131165952;
    }

    // Drawables
    public static final class Drawable2 {
        public static final int DRAWABLE_A = 2131231069;
        public static final int DRAWABLE_B = 2131231070;
        public static final int DRAWABLE_C = 2131231071;
        public static final int DRAWABLE_D = 2131231072;
        public static final int DRAWABLE_E = 2131231073;
        public static final int DRAWABLE_F = 2131231074;
        public static final int DRAWABLE_G = 2131231075;
        public static final int DRAWABLE_H = 2131231076;
        public static final int DRAWABLE_I = 2131231078;
        public static final int DRAWABLE_J = 2131231079;
        public static final int DRAWABLE_K = 2131231080;
        public static final int DRAWABLE_L = 2131231081;
    }

    // IDs
    public static final class Id {
        /**
         * Declaration order does not follow value order: the two UPPER entries hold the largest
         * values, 2131362297 and 2131362298, yet come before ID_A, the smallest.
         */
        public static final int ID_UPPER_A = 2131362297;
        public static final int ID_UPPER_B = 2131362298;
        public static final int ID_A = 2131361851;
        public static final int ID_B = 2131361853;
        public static final int ID_C = 2131361854;
        public static final int ID_D = 2131361860;
        public static final int ID_E = 2131361861;
        public static final int ID_F = 2131361879;
        public static final int ID_G = 2131361890;
        public static final int ID_H = 2131361918;
        public static final int ID_I = 2131362008;
        public static final int ID_J = 2131362030;
        public static final int ID_K = 2131362031;
        public static final int ID_L = 2131362040;
        public static final int ID_M = 2131362045;
        public static final int ID_N = 2131362056;
        public static final int ID_O = 2131362057;
        public static final int ID_P = 2131362139;
        public static final int ID_Q = 2131362141;
        public static final int ID_R = 2131362142;
        public static final int ID_S = 2131362143;
        public static final int ID_T = 2131362181;
        public static final int ID_U = 2131362182;
        public static final int ID_V = 2131362276;
        public static final int ID_W = 2131362277;
        public static final int ID_X = 2131362278;
        public static final int ID_Y = 2131362281;
        public static final int ID_Z = 2131362282;
    }

    public static final class Mipmap {
        public static final int MIPMAP_A = 2131427395;
    }

    // Layouts
    public static final class Layout {
        /**
         * Three pairs of adjacent values: 2131558503 and 2131558504, 2131558511 and 2131558512,
         * 2131558516 and 2131558517.
         */
        public static final int LAYOUT_A = 2131558503;
        public static final int LAYOUT_B = 2131558504;
        public static final int LAYOUT_C = 2131558511;
        public static final int LAYOUT_D = 2131558512;
        public static final int LAYOUT_E = 2131558516;
        public static final int LAYOUT_F = 2131558517;
    }

    public static final class Menu2 {
        public static final int MENU_A = 2131887388;
    }

    public static final class StringRes {
        public static final int STRING_A = 2131952062;
        public static final int STRING_B = 2131952063;
        public static final int STRING_C = 2131952065;
        public static final int STRING_D = 2131952068;
        public static final int STRING_E = 2131952070;
        public static final int STRING_F = 2131952428;
        public static final int STRING_G = 2131952429;
    }

    // Styleable
    public static final class Styleable {
        /**
         * A to L run from 0 to 11, as many as the twelve entries of STYLEABLE_ATTRS_Z. Every run
         * of index constants here starts at zero and has the length of one array: N and O with
         * STYLEABLE_ATTRS_M, b to f with STYLEABLE_ATTRS_A, h to n with STYLEABLE_ATTRS_G, and p
         * to y with STYLEABLE_ATTRS_O.
         */
        public static final int STYLEABLE_A = 0;
        public static final int STYLEABLE_B = 1;
        public static final int STYLEABLE_C = 2;
        public static final int STYLEABLE_D = 3;
        public static final int STYLEABLE_E = 4;
        public static final int STYLEABLE_F = 5;
        public static final int STYLEABLE_G = 6;
        public static final int STYLEABLE_H = 7;
        public static final int STYLEABLE_I = 8;
        public static final int STYLEABLE_J = 9;
        public static final int STYLEABLE_K = 10;
        public static final int STYLEABLE_L = 11;
        /**
         * Index values repeat across runs, so a constant only has meaning paired with its array;
         * STYLEABLE_N and STYLEABLE_b are both 0.
         */
        public static final int STYLEABLE_N = 0;
        public static final int STYLEABLE_O = 1;
        public static final int STYLEABLE_b = 0;
        public static final int STYLEABLE_c = 1;
        public static final int STYLEABLE_d = 2;
        public static final int STYLEABLE_e = 3;
        public static final int STYLEABLE_f = 4;
        /**
         * STYLEABLE_n is 6, the last valid index of the seven-entry STYLEABLE_ATTRS_G, where it
         * selects 2130969112.
         */
        public static final int STYLEABLE_h = 0;
        public static final int STYLEABLE_i = 1;
        public static final int STYLEABLE_j = 2;
        public static final int STYLEABLE_k = 3;
        public static final int STYLEABLE_l = 4;
        public static final int STYLEABLE_m = 5;
        public static final int STYLEABLE_n = 6;
        /**
         * With STYLEABLE_ATTRS_O, STYLEABLE_u (5) selects 2130969104, the value of Attr.ATTR_B,
         * and STYLEABLE_y (9) selects 2130969848, the value of Attr.ATTR_L.
         */
        public static final int STYLEABLE_p = 0;
        public static final int STYLEABLE_q = 1;
        public static final int STYLEABLE_r = 2;
        public static final int STYLEABLE_s = 3;
        public static final int STYLEABLE_t = 4;
        public static final int STYLEABLE_u = 5;
        public static final int STYLEABLE_v = 6;
        public static final int STYLEABLE_w = 7;
        public static final int STYLEABLE_x = 8;
        public static final int STYLEABLE_y = 9;
        /**
         * Entries repeat Attr values as literals instead of referring to its fields, so a change
         * to Attr.ATTR_A must be copied to index 3 here as well.
         */
        public static final int[] STYLEABLE_ATTRS_A = {16843173, 16843551, 16844359, 2130968625, 2130969210};
        public static final int[] STYLEABLE_ATTRS_G = {2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112};
        public static final int[] STYLEABLE_ATTRS_O = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969104, 2130969113, 2130969114, 2130969115, 2130969848};
        /**
         * All twelve entries are below every Attr value; indices 0 to 11 are named STYLEABLE_A to
         * STYLEABLE_L.
         */
        public static final int[] STYLEABLE_ATTRS_Z = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Its first value, 16843173, is also entry 0 of STYLEABLE_ATTRS_A.
         */
        public static final int[] STYLEABLE_ATTRS_M = {16843173, 16844052};
    }
}
