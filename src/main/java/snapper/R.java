package snapper;

public final class R {
  public static final class dimen {
    public static final int dimen0 = 2131100451;

    public static final int dimen1 = 2131100452;
  }

  public static final class id {
    public static final int id0 = 2131361808;

    public static final int id1 = 2131361809;

    public static final int id2 = 2131361810;

    public static final int id3 = 2131361811;

    public static final int id4 = 2131361812;

    public static final int id5 = 2131361813;

    public static final int id6 = 2131361814;

    public static final int id7 = 2131361815;

    public static final int id8 = 2131361816;

    public static final int id9 = 2131361817;

    public static final int id10 = 2131361818;

    public static final int id11 = 2131361819;

    public static final int id12 = 2131361820;

    public static final int id13 = 2131361821;

    public static final int id14 = 2131361822;

    public static final int id15 = 2131361823;

    public static final int id16 = 2131361824;

    public static final int id17 = 2131361825;

    public static final int id18 = 2131361826;

    public static final int id19 = 2131361827;

    public static final int id20 = 2131361828;

    public static final int id21 = 2131361829;

    public static final int id22 = 2131361830;

    public static final int id23 = 2131361831;

    public static final int id24 = 2131361832;

    public static final int id25 = 2131361833;

    public static final int id26 = 2131361834;

    public static final int id27 = 2131361835;

    public static final int id28 = 2131361836;

    public static final int id29 = 2131361837;

    public static final int id30 = 2131361838;

    public static final int id31 = 2131361839;

    public static final int id32 = 2131361872;

    public static final int id33 = 2131361927;

    public static final int id34 = 2131362023;

    public static final int id35 = 2131362041;

    public static final int id36 = 2131362338;
  }

  public static final class string {
    public static final int string0 = 2131887148;

    public static final int string1 = 2131887149;

    public static final int string2 = 2131887170;

    public static final int string3 = 2131887171;

    public static final int string4 = 2131887173;

    public static final int string5 = 2131887190;

    public static final int string6 = 2131887191;

    public static final int string7 = 2131887351;

    public static final int string8 = 2131887352;

    public static final int string9 = 2131887356;

    public static final int string10 = 2131887365;

    public static final int string11 = 2131887385;

    public static final int string12 = 2131887553;

    public static final int string13 = 2131887554;
  }

  public static final class style {
    public static final int style0 = 2131951901;
  }
}
