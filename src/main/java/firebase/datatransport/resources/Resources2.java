/*
 * Holds fixed integer constants grouped by kind into nested classes, plus seven int arrays in
 * Styleable with runs of zero-based positions that fit their lengths. No method reads or computes
 * anything; callers refer to the fields by name. The Styleable arrays repeat most Attr values as
 * literals rather than as references, so the two must be kept in step by hand. Every int field is
 * a compile-time constant, which Java copies into each class that uses it, so a changed value
 * reaches those classes only after they are recompiled.
 */
package firebase.datatransport.resources;

/**
 * The outer class has no fields or methods of its own; everything lives in the nested holder
 * classes.
 */
public final class Resources2 {

  /**
   * Constants are numbered in ascending value order, ATTR_1 being the smallest. Every one except
   * ATTR_2 reappears as a literal in exactly one Styleable array, so changing a value here leaves
   * that array holding the old number.
   */
  public static final class Attr {
    public static final int ATTR_1 = 2130968625;
    public static final int ATTR_2 = 2130968919;
    public static final int ATTR_3 = 2130969104;
    /**
     * ATTR_4 to ATTR_9 are consecutive values and fill the first six slots of ATTRS_4 in the same
     * order. The value between ATTR_9 and ATTR_10 has no constant here but is the last entry of
     * ATTRS_4.
     */
    public static final int ATTR_4 = 2130969106;
    public static final int ATTR_5 = 2130969107;
    public static final int ATTR_6 = 2130969108;
    public static final int ATTR_7 = 2130969109;
    public static final int ATTR_8 = 2130969110;
    public static final int ATTR_9 = 2130969111;
    public static final int ATTR_10 = 2130969113;
    public static final int ATTR_11 = 2130969114;
    public static final int ATTR_12 = 2130969115;
    public static final int ATTR_13 = 2130969209;
    public static final int ATTR_14 = 2130969227;
    public static final int ATTR_15 = 2130969228;
    public static final int ATTR_16 = 2130969229;
    public static final int ATTR_17 = 2130969278;
    public static final int ATTR_18 = 2130969288;
    public static final int ATTR_19 = 2130969289;
    public static final int ATTR_20 = 2130969651;
    public static final int ATTR_21 = 2130969848;
  }

  /**
   * Values rise but are not contiguous; only BOOL_1 and BOOL_2 are adjacent.
   */
  public static final class Bool {
    public static final int BOOL_1 = 2131100383;
    public static final int BOOL_2 = 2131100384;
    public static final int BOOL_3 = 2131100395;
    public static final int BOOL_4 = 2131100397;
  }

  /**
   * Two contiguous runs: DIMEN_1 to DIMEN_7 step by one, then the values jump and DIMEN_8 to
   * DIMEN_22 step by one again, fifteen values for fifteen names.
   */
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
   * Contiguous from DRAWABLE_1 to DRAWABLE_8. One value is skipped, so DRAWABLE_9 is two above
   * DRAWABLE_8, and the run then continues by one up to DRAWABLE_12.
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
   * ID_1 to ID_33 are 33 consecutive values, so ID_33 equals ID_1 plus 32. From ID_34 on the
   * values keep rising but with gaps, so the suffix no longer gives the distance from ID_1.
   */
  public static final class Id {
    public static final int ID_1 = 2131361807;
    public static final int ID_2 = 2131361808;
    public static final int ID_3 = 2131361809;
    public static final int ID_4 = 2131361810;
    public static final int ID_5 = 2131361811;
    public static final int ID_6 = 2131361812;
    public static final int ID_7 = 2131361813;
    public static final int ID_8 = 2131361814;
    public static final int ID_9 = 2131361815;
    public static final int ID_10 = 2131361816;
    public static final int ID_11 = 2131361817;
    public static final int ID_12 = 2131361818;
    public static final int ID_13 = 2131361819;
    public static final int ID_14 = 2131361820;
    public static final int ID_15 = 2131361821;
    public static final int ID_16 = 2131361822;
    public static final int ID_17 = 2131361823;
    public static final int ID_18 = 2131361824;
    public static final int ID_19 = 2131361825;
    public static final int ID_20 = 2131361826;
    public static final int ID_21 = 2131361827;
    public static final int ID_22 = 2131361828;
    public static final int ID_23 = 2131361829;
    public static final int ID_24 = 2131361830;
    public static final int ID_25 = 2131361831;
    public static final int ID_26 = 2131361832;
    public static final int ID_27 = 2131361833;
    public static final int ID_28 = 2131361834;
    public static final int ID_29 = 2131361835;
    public static final int ID_30 = 2131361836;
    public static final int ID_31 = 2131361837;
    public static final int ID_32 = 2131361838;
    public static final int ID_33 = 2131361839;
    public static final int ID_34 = 2131361851;
    public static final int ID_35 = 2131361853;
    public static final int ID_36 = 2131361854;
    public static final int ID_37 = 2131361860;
    public static final int ID_38 = 2131361861;
    public static final int ID_39 = 2131361879;
    public static final int ID_40 = 2131361890;
    public static final int ID_41 = 2131361891;
    public static final int ID_42 = 2131361918;
    public static final int ID_43 = 2131361958;
    public static final int ID_44 = 2131361987;
    public static final int ID_45 = 2131362008;
    public static final int ID_46 = 2131362030;
    public static final int ID_47 = 2131362031;
    public static final int ID_48 = 2131362040;
    public static final int ID_49 = 2131362045;
    public static final int ID_50 = 2131362052;
    public static final int ID_51 = 2131362056;
    public static final int ID_52 = 2131362057;
    public static final int ID_53 = 2131362138;
    public static final int ID_54 = 2131362139;
    public static final int ID_55 = 2131362141;
    public static final int ID_56 = 2131362142;
    public static final int ID_57 = 2131362143;
    public static final int ID_58 = 2131362179;
    public static final int ID_59 = 2131362181;
    public static final int ID_60 = 2131362182;
    public static final int ID_61 = 2131362252;
    public static final int ID_62 = 2131362267;
    public static final int ID_63 = 2131362268;
    public static final int ID_64 = 2131362269;
    public static final int ID_65 = 2131362270;
    public static final int ID_66 = 2131362274;
    public static final int ID_67 = 2131362276;
    public static final int ID_68 = 2131362277;
    public static final int ID_69 = 2131362278;
    public static final int ID_70 = 2131362281;
    public static final int ID_71 = 2131362282;
    public static final int ID_72 = 2131362297;
    public static final int ID_73 = 2131362298;
    public static final int ID_74 = 2131362302;
  }

  /**
   * Inside Resources2 and its nested classes the simple name Integer means this class and hides
   * java.lang.Integer, so code placed here that needs the boxed type must write java.lang.Integer
   * in full.
   */
  public static final class Integer {
    public static final int INTEGER_1 = 2131427336;
    public static final int INTEGER_2 = 2131427395;
  }

  /**
   * LAYOUT_2 and LAYOUT_3, LAYOUT_4 and LAYOUT_5, and LAYOUT_6 and LAYOUT_7 are pairs of adjacent
   * values; LAYOUT_1 stands apart.
   */
  public static final class Layout {
    public static final int LAYOUT_1 = 2131558434;
    public static final int LAYOUT_2 = 2131558503;
    public static final int LAYOUT_3 = 2131558504;
    public static final int LAYOUT_4 = 2131558511;
    public static final int LAYOUT_5 = 2131558512;
    public static final int LAYOUT_6 = 2131558516;
    public static final int LAYOUT_7 = 2131558517;
  }

  public static final class Plurals {
    public static final int PLURALS_1 = 2131820545;
  }

  public static final class Style {
    public static final int STYLE_1 = 2131887159;
    public static final int STYLE_2 = 2131887388;
  }

  /**
   * STRINGS_1 and STRINGS_2 are adjacent, as are STRINGS_6 and STRINGS_7; the others stand apart.
   */
  public static final class Strings {
    public static final int STRINGS_1 = 2131952062;
    public static final int STRINGS_2 = 2131952063;
    public static final int STRINGS_3 = 2131952065;
    public static final int STRINGS_4 = 2131952068;
    public static final int STRINGS_5 = 2131952070;
    public static final int STRINGS_6 = 2131952428;
    public static final int STRINGS_7 = 2131952429;
    public static final int STRINGS_8 = 2131952728;
  }

  /**
   * Seven index runs, each restarting at zero, sit beside seven arrays. The runs have 10, 12, 2,
   * 5, 2, 7 and 7 members, the same multiset of lengths as the arrays, but nothing in the code
   * ties a run to an array. An index read against a shorter array throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final class Styleable {
    /**
     * INDEX_1 to INDEX_10 count 0 to 9, exactly the positions of ATTRS_5, the only ten-element
     * array.
     */
    public static final int INDEX_1 = 0;
    public static final int INDEX_2 = 1;
    public static final int INDEX_3 = 2;
    public static final int INDEX_4 = 3;
    public static final int INDEX_5 = 4;
    public static final int INDEX_6 = 5;
    public static final int INDEX_7 = 6;
    public static final int INDEX_8 = 7;
    public static final int INDEX_9 = 8;
    public static final int INDEX_10 = 9;
    /**
     * The count restarts here: INDEX_11 to INDEX_22 run 0 to 11, the positions of ATTRS_6, the
     * only twelve-element array.
     */
    public static final int INDEX_11 = 0;
    public static final int INDEX_12 = 1;
    public static final int INDEX_13 = 2;
    public static final int INDEX_14 = 3;
    public static final int INDEX_15 = 4;
    public static final int INDEX_16 = 5;
    public static final int INDEX_17 = 6;
    public static final int INDEX_18 = 7;
    public static final int INDEX_19 = 8;
    public static final int INDEX_20 = 9;
    public static final int INDEX_21 = 10;
    public static final int INDEX_22 = 11;
    /**
     * This two-member run, 0 and 1, fits either ATTRS_2 or ATTRS_7, which both have two entries.
     */
    public static final int INDEX_23 = 0;
    public static final int INDEX_24 = 1;
    /**
     * 0 to 4 fits ATTRS_1, the only five-element array. Used with it, INDEX_28 = 3 picks
     * 2130968625, the value of ATTR_1.
     */
    public static final int INDEX_25 = 0;
    public static final int INDEX_26 = 1;
    public static final int INDEX_27 = 2;
    public static final int INDEX_28 = 3;
    public static final int INDEX_29 = 4;
    /**
     * A second two-member run, again fitting either two-element array.
     */
    public static final int INDEX_30 = 0;
    public static final int INDEX_31 = 1;
    /**
     * INDEX_32 to INDEX_38 and INDEX_39 to INDEX_45 both count 0 to 6, fitting the two
     * seven-element arrays, ATTRS_3 and ATTRS_4.
     */
    public static final int INDEX_32 = 0;
    public static final int INDEX_33 = 1;
    public static final int INDEX_34 = 2;
    public static final int INDEX_35 = 3;
    public static final int INDEX_36 = 4;
    public static final int INDEX_37 = 5;
    public static final int INDEX_38 = 6;
    public static final int INDEX_39 = 0;
    public static final int INDEX_40 = 1;
    public static final int INDEX_41 = 2;
    public static final int INDEX_42 = 3;
    public static final int INDEX_43 = 4;
    public static final int INDEX_44 = 5;
    public static final int INDEX_45 = 6;

    /**
     * Each array below is in ascending order, and its positions are what the index runs point at,
     * so inserting a value shifts every later entry up by one. ATTRS_1 and ATTRS_7 both begin with
     * 16843173. The last entry here, 2130969210, has no Attr constant.
     */
    public static final int[] ATTRS_1 = new int[] {
        16843173, 16843551, 16844359, 2130968625, 2130969210
    };

    /**
     * Holds the values of ATTR_13 and ATTR_20, written as literals.
     */
    public static final int[] ATTRS_2 = new int[] {
        2130969209, 2130969651
    };

    /**
     * After one smaller value come ATTR_14 to ATTR_19, in order.
     */
    public static final int[] ATTRS_3 = new int[] {
        16842931, 2130969227, 2130969228, 2130969229, 2130969278,
        2130969288, 2130969289
    };

    /**
     * ATTR_4 to ATTR_9, then 2130969112, the value one above ATTR_9.
     */
    public static final int[] ATTRS_4 = new int[] {
        2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111,
        2130969112
    };

    /**
     * Five smaller values, then ATTR_3, ATTR_10, ATTR_11, ATTR_12 and ATTR_21.
     */
    public static final int[] ATTRS_5 = new int[] {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969104,
        2130969113, 2130969114, 2130969115, 2130969848
    };

    /**
     * None of its twelve values matches an Attr constant.
     */
    public static final int[] ATTRS_6 = new int[] {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
        16843265, 16843275, 16844048, 16844049, 16844050, 16844051
    };

    public static final int[] ATTRS_7 = new int[] {
        16843173, 16844052
    };
  }
}
