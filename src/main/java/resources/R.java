package resources;

public final class R
{
  public static final class attr
  {
    public static final int attr1 = 2130968625;
    public static final int attr10 = 2130969114;
    public static final int attr11 = 2130969115;
    public static final int attr12 = 2130969848;
    public static final int attr2 = 2130969104;
    public static final int attr3 = 2130969106;
    public static final int attr4 = 2130969107;
    public static final int attr5 = 2130969108;
    public static final int attr6 = 2130969109;
    public static final int attr7 = 2130969110;
    public static final int attr8 = 2130969111;
    public static final int attr9 = 2130969113;
  }

  public static final class color
  {
    public static final int color1 = 2131100383;
    public static final int color2 = 2131100384;
    public static final int color3 = 2131100395;
    public static final int color4 = 2131100397;
  }

  public static final class dimen
  {
    public static final int dimen1 = 2131165272;
    public static final int dimen10 = 2131165940;
    public static final int dimen11 = 2131165941;
    public static final int dimen12 = 2131165942;
    public static final int dimen13 = 2131165943;
    public static final int dimen14 = 2131165944;
    public static final int dimen15 = 2131165945;
    public static final int dimen16 = 2131165946;
    public static final int dimen17 = 2131165947;
    public static final int dimen18 = 2131165948;
    public static final int dimen19 = 2131165949;
    public static final int dimen2 = 2131165273;
    public static final int dimen20 = 2131165950;
    public static final int dimen21 = 2131165951;
    public static final int dimen22 = 2131165952;
    public static final int dimen3 = 2131165274;
    public static final int dimen4 = 2131165275;
    public static final int dimen5 = 2131165276;
    public static final int dimen6 = 2131165277;
    public static final int dimen7 = 2131165278;
    public static final int dimen8 = 2131165938;
    public static final int dimen9 = 2131165939;
  }

  public static final class drawable
  {
    public static final int drawable1 = 2131231069;
    public static final int drawable10 = 2131231079;
    public static final int drawable11 = 2131231080;
    public static final int drawable12 = 2131231081;
    public static final int drawable2 = 2131231070;
    public static final int drawable3 = 2131231071;
    public static final int drawable4 = 2131231072;
    public static final int drawable5 = 2131231073;
    public static final int drawable6 = 2131231074;
    public static final int drawable7 = 2131231075;
    public static final int drawable8 = 2131231076;
    public static final int drawable9 = 2131231078;
  }

  public static final class id
  {
    public static final int id1 = 2131361851;
    public static final int id10 = 2131362030;
    public static final int id11 = 2131362031;
    public static final int id12 = 2131362040;
    public static final int id13 = 2131362045;
    public static final int id14 = 2131362056;
    public static final int id15 = 2131362057;
    public static final int id16 = 2131362139;
    public static final int id17 = 2131362141;
    public static final int id18 = 2131362142;
    public static final int id19 = 2131362143;
    public static final int id2 = 2131361853;
    public static final int id20 = 2131362181;
    public static final int id21 = 2131362182;
    public static final int id22 = 2131362276;
    public static final int id23 = 2131362277;
    public static final int id24 = 2131362278;
    public static final int id25 = 2131362281;
    public static final int id26 = 2131362282;
    public static final int id27 = 2131362297;
    public static final int id28 = 2131362298;
    public static final int id3 = 2131361854;
    public static final int id4 = 2131361860;
    public static final int id5 = 2131361861;
    public static final int id6 = 2131361879;
    public static final int id7 = 2131361890;
    public static final int id8 = 2131361918;
    public static final int id9 = 2131362008;
  }

  public static final class layout
  {
    public static final int layout1 = 2131427395;
  }

  public static final class mipmap
  {
    public static final int mipmap1 = 2131558503;
    public static final int mipmap2 = 2131558504;
    public static final int mipmap3 = 2131558511;
    public static final int mipmap4 = 2131558512;
    public static final int mipmap5 = 2131558516;
    public static final int mipmap6 = 2131558517;
  }

  public static final class string
  {
    public static final int string1 = 2131887388;
  }

  public static final class style
  {
    public static final int style1 = 2131952062;
    public static final int style2 = 2131952063;
    public static final int style3 = 2131952065;
    public static final int style4 = 2131952068;
    public static final int style5 = 2131952070;
    public static final int style6 = 2131952428;
    public static final int style7 = 2131952429;
  }

  public static final class styleable
  {
    public static final int styleableQuaternary_0 = 0;
    public static final int styleableQuaternary_1 = 1;
    public static final int styleableQuaternary_2 = 2;
    public static final int styleableQuaternary_3 = 3;
    public static final int styleableQuaternary_4 = 4;
    public static final int styleableQuaternary_5 = 5;
    public static final int styleableQuaternary_6 = 6;
    public static final int styleableQuaternary_7 = 7;
    public static final int styleableQuaternary_8 = 8;
    public static final int styleableQuaternary_9 = 9;
    public static final int styleableQuaternary_10 = 10;
    public static final int styleableQuaternary_11 = 11;
    public static final int styleableQuinary_0 = 0;
    public static final int styleableQuinary_1 = 1;
    public static final int styleableAttrs_0 = 0;
    public static final int styleableAttrs_1 = 1;
    public static final int styleableAttrs_2 = 2;
    public static final int styleableAttrs_3 = 3;
    public static final int styleableAttrs_4 = 4;
    public static final int styleableSecondary_0 = 0;
    public static final int styleableSecondary_1 = 1;
    public static final int styleableSecondary_2 = 2;
    public static final int styleableSecondary_3 = 3;
    public static final int styleableSecondary_4 = 4;
    public static final int styleableSecondary_5 = 5;
    public static final int styleableSecondary_6 = 6;
    public static final int styleableTertiary_0 = 0;
    public static final int styleableTertiary_1 = 1;
    public static final int styleableTertiary_2 = 2;
    public static final int styleableTertiary_3 = 3;
    public static final int styleableTertiary_4 = 4;
    public static final int styleableTertiary_5 = 5;
    public static final int styleableTertiary_6 = 6;
    public static final int styleableTertiary_7 = 7;
    public static final int styleableTertiary_8 = 8;
    public static final int styleableTertiary_9 = 9;
    public static final int[] styleableAttrs = { 16843173, 16843551, 16844359, 2130968625, 2130969210 };
    public static final int[] styleableSecondary = { 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112 };
    public static final int[] styleableTertiary = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969104, 2130969113, 2130969114, 2130969115, 2130969848 };
    public static final int[] styleableQuaternary = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    public static final int[] styleableQuinary = { 16843173, 16844052 };
  }
}
