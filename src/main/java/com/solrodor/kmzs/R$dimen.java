package com.solrodor.kmzs;

/**
 * Resource IDs for dimensions, all with type byte 0x06. Entries are listed by name, not by size,
 * so dp_10 comes right after dp_1 and before dp_100.
 */
public final class R$dimen {
    /**
     * The IDs rise with the name order here, but a build can give the entries different numbers.
     * Look a dimension up through its field, never through a copied literal.
     */
    public static int dot_size = 0x7f0600a4;
    /**
     * The underscore in a name such as dp_0_5 stands in for a decimal point, because Java
     * identifiers cannot contain '.'. Only the field name carries that value; the ID 0x7f0600a6
     * holds just an index.
     */
    public static int dp_0_5 = 0x7f0600a6;
    public static int dp_1 = 0x7f0600a7;
    public static int dp_10 = 0x7f0600a8;
    public static int dp_100 = 0x7f0600a9;
    public static int dp_101 = 0x7f0600aa;
    public static int dp_105 = 0x7f0600ab;
    public static int dp_106 = 0x7f0600ac;
    public static int dp_108 = 0x7f0600ad;
    public static int dp_11 = 0x7f0600ae;
    public static int dp_12 = 0x7f0600af;
    public static int dp_120 = 0x7f0600b0;
    public static int dp_12_5 = 0x7f0600b1;
    public static int dp_13 = 0x7f0600b2;
    public static int dp_135 = 0x7f0600b3;
    public static int dp_14 = 0x7f0600b4;
    public static int dp_149 = 0x7f0600b5;
    public static int dp_15 = 0x7f0600b6;
    public static int dp_150 = 0x7f0600b7;
    public static int dp_16 = 0x7f0600b8;
    public static int dp_160 = 0x7f0600b9;
    public static int dp_164 = 0x7f0600ba;
    public static int dp_17 = 0x7f0600bb;
    public static int dp_18 = 0x7f0600bc;
    public static int dp_180 = 0x7f0600bd;
    public static int dp_186 = 0x7f0600be;
    public static int dp_187 = 0x7f0600bf;
    public static int dp_19 = 0x7f0600c0;
    public static int dp_190 = 0x7f0600c1;
    public static int dp_1_5 = 0x7f0600c2;
    public static int dp_2 = 0x7f0600c3;
    public static int dp_20 = 0x7f0600c4;
    public static int dp_204 = 0x7f0600c5;
    public static int dp_21 = 0x7f0600c6;
    public static int dp_210 = 0x7f0600c7;
    public static int dp_216 = 0x7f0600c8;
    public static int dp_22 = 0x7f0600c9;
    public static int dp_23 = 0x7f0600ca;
    public static int dp_235 = 0x7f0600cb;
    public static int dp_24 = 0x7f0600cc;
    public static int dp_240 = 0x7f0600cd;
    public static int dp_25 = 0x7f0600ce;
    public static int dp_250 = 0x7f0600cf;
    public static int dp_256 = 0x7f0600d0;
    public static int dp_26 = 0x7f0600d1;
    public static int dp_260 = 0x7f0600d2;
    public static int dp_264 = 0x7f0600d3;
    public static int dp_27 = 0x7f0600d4;
    public static int dp_28 = 0x7f0600d5;
    public static int dp_280 = 0x7f0600d6;
    public static int dp_29 = 0x7f0600d7;
    public static int dp_3 = 0x7f0600d8;
    public static int dp_30 = 0x7f0600d9;
    public static int dp_308 = 0x7f0600da;
    public static int dp_31 = 0x7f0600db;
    public static int dp_32 = 0x7f0600dc;
    public static int dp_33 = 0x7f0600dd;
    public static int dp_34 = 0x7f0600de;
    public static int dp_35 = 0x7f0600df;
    public static int dp_36 = 0x7f0600e0;
    public static int dp_360 = 0x7f0600e1;
    public static int dp_37 = 0x7f0600e2;
    public static int dp_38 = 0x7f0600e3;
    public static int dp_39 = 0x7f0600e4;
    public static int dp_3_5 = 0x7f0600e5;
    public static int dp_4 = 0x7f0600e6;
    public static int dp_40 = 0x7f0600e7;
    public static int dp_400 = 0x7f0600e8;
    public static int dp_41 = 0x7f0600e9;
    public static int dp_412 = 0x7f0600ea;
    public static int dp_42 = 0x7f0600eb;
    public static int dp_43 = 0x7f0600ec;
    public static int dp_44 = 0x7f0600ed;
    public static int dp_45 = 0x7f0600ee;
    public static int dp_46 = 0x7f0600ef;
    public static int dp_47 = 0x7f0600f0;
    public static int dp_48 = 0x7f0600f1;
    public static int dp_49 = 0x7f0600f2;
    public static int dp_5 = 0x7f0600f3;
    public static int dp_50 = 0x7f0600f4;
    public static int dp_51 = 0x7f0600f5;
    public static int dp_52 = 0x7f0600f6;
    public static int dp_53 = 0x7f0600f7;
    public static int dp_54 = 0x7f0600f8;
    public static int dp_55 = 0x7f0600f9;
    public static int dp_56 = 0x7f0600fa;
    public static int dp_57 = 0x7f0600fb;
    public static int dp_58 = 0x7f0600fc;
    public static int dp_59 = 0x7f0600fd;
    public static int dp_6 = 0x7f0600fe;
    public static int dp_60 = 0x7f0600ff;
    public static int dp_61 = 0x7f060100;
    public static int dp_62 = 0x7f060101;
    public static int dp_63 = 0x7f060102;
    public static int dp_64 = 0x7f060103;
    public static int dp_65 = 0x7f060104;
    public static int dp_66 = 0x7f060105;
    public static int dp_67 = 0x7f060106;
    public static int dp_68 = 0x7f060107;
    public static int dp_69 = 0x7f060108;
    public static int dp_7 = 0x7f060109;
    public static int dp_70 = 0x7f06010a;
    public static int dp_71 = 0x7f06010b;
    public static int dp_72 = 0x7f06010c;
    public static int dp_720 = 0x7f06010d;
    public static int dp_73 = 0x7f06010e;
    public static int dp_74 = 0x7f06010f;
    public static int dp_75 = 0x7f060110;
    public static int dp_76 = 0x7f060111;
    public static int dp_77 = 0x7f060112;
    public static int dp_78 = 0x7f060113;
    public static int dp_79 = 0x7f060114;
    public static int dp_8 = 0x7f060115;
    public static int dp_80 = 0x7f060116;
    public static int dp_81 = 0x7f060117;
    public static int dp_82 = 0x7f060118;
    public static int dp_83 = 0x7f060119;
    public static int dp_84 = 0x7f06011a;
    public static int dp_85 = 0x7f06011b;
    public static int dp_86 = 0x7f06011c;
    public static int dp_87 = 0x7f06011d;
    public static int dp_88 = 0x7f06011e;
    public static int dp_89 = 0x7f06011f;
    public static int dp_9 = 0x7f060120;
    public static int dp_90 = 0x7f060121;
    public static int dp_91 = 0x7f060122;
    public static int dp_92 = 0x7f060123;
    public static int dp_93 = 0x7f060124;
    public static int dp_94 = 0x7f060125;
    public static int dp_95 = 0x7f060126;
    public static int dp_96 = 0x7f060127;
    public static int dp_97 = 0x7f060128;
    public static int dp_98 = 0x7f060129;
    /**
     * Some indices in this type are skipped, such as 0x012b to 0x0164 and 0x0164 to 0x03d5. Other
     * entries of the same type fill those slots.
     */
    public static int dp_99 = 0x7f06012a;
    public static int dp_line = 0x7f06012b;
    public static int drawer_width = 0x7f06012c;
    public static int line = 0x7f060164;
    public static int navigation_height = 0x7f0603d5;
    public static int splash_screen_icon_size = 0x7f060488;
    public static int storage_info_progress_height = 0x7f060491;
    public static int think_line = 0x7f060501;
    public static int toolbar_height = 0x7f060502;

    /**
     * The private constructor keeps this holder class from being instantiated.
     */
    private R$dimen() {
    }
}
