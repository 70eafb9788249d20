package app.internal;

import com.intellij.ide.l.u.ss;

// Holds the shared table of decoded strings and primitive types, plus the names paired with those types.
public class RuntimeTables {
    /**
     * Indexed in step with cache at the slots that hold a primitive class, so the name for
     * cache[i] sits at decodedStrings[i]. The slots in between are left unset here.
     */
    private static String[] decodedStrings;
    /**
     * Mixes two kinds of value: decoded strings from lookupString, and the primitive Class objects
     * boolean, int, char, long and void. A reader must check the element type before casting,
     * because cache[2] is a Class and cache[3] is a String.
     */
    private static Object[] cache;

    /**
     * Fills both tables in one pass. Every lookupString call uses the same seed, so a different
     * runtimeSeed changes every decoded entry at once. Both arrays must already be allocated and
     * large enough: cache needs at least 634 slots (indices 0 to 633) and decodedStrings at least
     * 14. Otherwise the first store past the end throws ArrayIndexOutOfBoundsException, and the
     * table is left partly filled.
     */
    private static void initTables(long runtimeSeed) {
        // The value returned by the ss chain is combined with runtimeSeed by XOR. Calling this
        // again with the same runtimeSeed and the same ss result gives the same seed. XOR with
        // zero leaves the ss value unchanged.
        long seed = ((ss.a(
                -8959731276872766340L,
                -8476415672171053632L, null)
                .a(177124420719510L)) ^ runtimeSeed);

        // Only the low 32 bits of the long seed reach lookupString, because of the (int) cast. Two
        // runtime seeds that differ only in the high 32 bits therefore decode every entry the same
        // way. The first argument is folded at compile time, for example -666490950 - 23767 =
        // -666514717.
        cache[0] = lookupString(-666490950-23767, -666490950-31786, (int) seed);
        cache[1] = lookupString(-666490950-23768, 666490950+20091, (int) seed);
        // The Class object goes into cache and its decoded name goes into decodedStrings at the
        // same index, on the next line. Moving either half to another index breaks the pairing
        // that callers rely on.
        cache[2] = boolean.class;
        // Pairs with cache[2]. This is one of only five decodedStrings slots written here: 2, 4,
        // 5, 6 and 13.
        decodedStrings[2] = lookupString(-666490950-23769, 666490950+30016, (int) seed);
        // In the second argument, (char) turns a negative literal into an unsigned value from 0 to
        // 65535, which is then negated. For example, (char) -29074 is 65536 - 29074 = 36462, so
        // the argument is -666490950 - 36462 = -666527412.
        cache[3] = lookupString(-666490950-23770, -666490950+-(char) -29074, (int) seed);
        // Pairs with decodedStrings[4] on the next line. Same pattern as the boolean entry at
        // index 2.
        cache[4] = int.class;
        decodedStrings[4] = lookupString(-666490950-23763, 666490950+14854, (int) seed);
        // Pairs with decodedStrings[5]. Same pattern as index 2.
        cache[5] = char.class;
        decodedStrings[5] = lookupString(-666490950-23764, -666490950-15945, (int) seed);
        // Pairs with decodedStrings[6]. Same pattern as index 2.
        cache[6] = long.class;
        decodedStrings[6] = lookupString(-666490950-23765, 666490950+25086, (int) seed);
        // From here the cache entries are decoded strings with no partner in decodedStrings, until
        // index 13.
        cache[7] = lookupString(-666490950-23766, 666490950+26637, (int) seed);
        cache[8] = lookupString(-666490950-23759, -666490950-17859, (int) seed);
        cache[9] = lookupString(-666490950-23760, -666490950-18734, (int) seed);
        cache[10] = lookupString(-666490950-23761, -666490950-14994, (int) seed);
        // Here 666490950 + (char) -28206 is 666490950 + 37330 = 666528280. The cast applies before
        // the addition, so the sum stays positive and fits in an int.
        cache[11] = lookupString(-666490950-23762, 666490950+(char) -28206, (int) seed);
        cache[12] = lookupString(-666490950-23755, -666490950-26206, (int) seed);
        // The last primitive entry. Its name goes to decodedStrings[13], the highest
        // decodedStrings index written in this method.
        cache[13] = void.class;
        // Pairs with cache[13]. Every later store writes only cache.
        decodedStrings[13] = lookupString(-666490950-23756, -666490950-12637, (int) seed);
        // From here to the end, every entry is a decoded string written only to cache.
        cache[14] = lookupString(-666490950-23757, -666490950-31269, (int) seed);
        cache[15] = lookupString(-666490950-23758, -666490950+-(char) -22770, (int) seed);
        cache[16] = lookupString(-666490950-23751, 666490950+(char) -25805, (int) seed);
        cache[17] = lookupString(-666490950-23752, 666490950+24552, (int) seed);
        cache[18] = lookupString(-666490950-23753, -666490950-11376, (int) seed);
        cache[19] = lookupString(-666490950-23754, -666490950-19198, (int) seed);
        cache[20] = lookupString(-666490950-23747, 666490950+(char) -29280, (int) seed);
        cache[21] = lookupString(-666490950-23748, -666490950-29544, (int) seed);
        cache[22] = lookupString(-666490950-23749, -666490950+-(char) -28661, (int) seed);
        cache[23] = lookupString(-666490950-23750, -666490950-27957, (int) seed);
        cache[24] = lookupString(-666490950-23743, 666490950+(char) -32649, (int) seed);
        cache[25] = lookupString(-666490950-23744, -666490950+-(char) -32327, (int) seed);
        cache[26] = lookupString(-666490950-23745, -666490950-28088, (int) seed);
        cache[27] = lookupString(-666490950-23746, -666490950+-(char) -30830, (int) seed);
        cache[28] = lookupString(-666490950-23739, -666490950-13389, (int) seed);
        cache[29] = lookupString(-666490950-23740, -666490950-11924, (int) seed);
        cache[30] = lookupString(-666490950-23741, 666490950+31371, (int) seed);
        cache[31] = lookupString(-666490950-23742, 666490950+12051, (int) seed);
        // The first lookupString argument jumps here from the -23739 to -23742 group to -23799.
        // The offsets do not rise steadily with the cache index. They run in groups of four, and
        // each group of 32 entries covers its own block of offsets. Adding or removing an entry
        // means keeping its offset in step with its slot rather than just counting upward.
        cache[32] = lookupString(-666490950-23799, 666490950+(char) -22863, (int) seed);
        cache[33] = lookupString(-666490950-23800, 666490950+(char) -26959, (int) seed);
        cache[34] = lookupString(-666490950-23801, -666490950-31103, (int) seed);
        cache[35] = lookupString(-666490950-23802, -666490950-23371, (int) seed);
        cache[36] = lookupString(-666490950-23795, 666490950+22339, (int) seed);
        cache[37] = lookupString(-666490950-23796, -666490950-30912, (int) seed);
        cache[38] = lookupString(-666490950-23797, 666490950+(char) -24613, (int) seed);
        cache[39] = lookupString(-666490950-23798, -666490950-18337, (int) seed);
        cache[40] = lookupString(-666490950-23791, -666490950-13680, (int) seed);
        cache[41] = lookupString(-666490950-23792, 666490950+14752, (int) seed);
        cache[42] = lookupString(-666490950-23793, 666490950+14105, (int) seed);
        cache[43] = lookupString(-666490950-23794, 666490950+(char) -28741, (int) seed);
        cache[44] = lookupString(-666490950-23787, 666490950+29274, (int) seed);
        cache[45] = lookupString(-666490950-23788, 666490950+18431, (int) seed);
        cache[46] = lookupString(-666490950-23789, -666490950-12923, (int) seed);
        cache[47] = lookupString(-666490950-23790, 666490950+26299, (int) seed);
        cache[48] = lookupString(-666490950-23783, 666490950+18107, (int) seed);
        cache[49] = lookupString(-666490950-23784, -666490950+-(char) -24663, (int) seed);
        cache[50] = lookupString(-666490950-23785, 666490950+16470, (int) seed);
        cache[51] = lookupString(-666490950-23786, 666490950+10535, (int) seed);
        cache[52] = lookupString(-666490950-23779, -666490950+-(char) -24506, (int) seed);
        cache[53] = lookupString(-666490950-23780, 666490950+17080, (int) seed);
        cache[54] = lookupString(-666490950-23781, 666490950+28624, (int) seed);
        cache[55] = lookupString(-666490950-23782, -666490950-28050, (int) seed);
        cache[56] = lookupString(-666490950-23775, -666490950-24179, (int) seed);
        cache[57] = lookupString(-666490950-23776, -666490950-22815, (int) seed);
        cache[58] = lookupString(-666490950-23777, -666490950-31885, (int) seed);
        cache[59] = lookupString(-666490950-23778, -666490950-21895, (int) seed);
        cache[60] = lookupString(-666490950-23771, -666490950-28726, (int) seed);
        cache[61] = lookupString(-666490950-23772, 666490950+25346, (int) seed);
        cache[62] = lookupString(-666490950-23773, 666490950+31106, (int) seed);
        cache[63] = lookupString(-666490950-23774, -666490950-22574, (int) seed);
        cache[64] = lookupString(-666490950-23831, 666490950+19020, (int) seed);
        cache[65] = lookupString(-666490950-23832, -666490950-19587, (int) seed);
        cache[66] = lookupString(-666490950-23833, 666490950+12776, (int) seed);
        cache[67] = lookupString(-666490950-23834, 666490950+19300, (int) seed);
        cache[68] = lookupString(-666490950-23827, 666490950+27028, (int) seed);
        cache[69] = lookupString(-666490950-23828, -666490950+-(char) -32493, (int) seed);
        cache[70] = lookupString(-666490950-23829, -666490950-24869, (int) seed);
        cache[71] = lookupString(-666490950-23830, 666490950+28719, (int) seed);
        cache[72] = lookupString(-666490950-23823, 666490950+15883, (int) seed);
        cache[73] = lookupString(-666490950-23824, 666490950+11573, (int) seed);
        cache[74] = lookupString(-666490950-23825, -666490950-16126, (int) seed);
        cache[75] = lookupString(-666490950-23826, 666490950+(char) -31754, (int) seed);
        cache[76] = lookupString(-666490950-23819, 666490950+30344, (int) seed);
        cache[77] = lookupString(-666490950-23820, 666490950+28602, (int) seed);
        cache[78] = lookupString(-666490950-23821, 666490950+24213, (int) seed);
        cache[79] = lookupString(-666490950-23822, 666490950+14946, (int) seed);
        cache[80] = lookupString(-666490950-23815, -666490950-16863, (int) seed);
        cache[81] = lookupString(-666490950-23816, 666490950+(char) -29243, (int) seed);
        cache[82] = lookupString(-666490950-23817, -666490950-21916, (int) seed);
        cache[83] = lookupString(-666490950-23818, -666490950-31265, (int) seed);
        cache[84] = lookupString(-666490950-23811, -666490950-22883, (int) seed);
        cache[85] = lookupString(-666490950-23812, -666490950-27676, (int) seed);
        cache[86] = lookupString(-666490950-23813, 666490950+18826, (int) seed);
        cache[87] = lookupString(-666490950-23814, 666490950+26426, (int) seed);
        cache[88] = lookupString(-666490950-23807, -666490950-16568, (int) seed);
        cache[89] = lookupString(-666490950-23808, 666490950+19375, (int) seed);
        cache[90] = lookupString(-666490950-23809, 666490950+17209, (int) seed);
        cache[91] = lookupString(-666490950-23810, 666490950+13035, (int) seed);
        cache[92] = lookupString(-666490950-23803, -666490950-24937, (int) seed);
        cache[93] = lookupString(-666490950-23804, -666490950-25017, (int) seed);
        cache[94] = lookupString(-666490950-23805, 666490950+32207, (int) seed);
        cache[95] = lookupString(-666490950-23806, 666490950+29886, (int) seed);
        cache[96] = lookupString(-666490950-23863, -666490950-26468, (int) seed);
        cache[97] = lookupString(-666490950-23864, -666490950-19008, (int) seed);
        cache[98] = lookupString(-666490950-23865, 666490950+21793, (int) seed);
        cache[99] = lookupString(-666490950-23866, 666490950+22714, (int) seed);
        cache[100] = lookupString(-666490950-23859, -666490950-20965, (int) seed);
        cache[101] = lookupString(-666490950-23860, -666490950-24282, (int) seed);
        cache[102] = lookupString(-666490950-23861, -666490950-24415, (int) seed);
        cache[103] = lookupString(-666490950-23862, 666490950+(char) -28167, (int) seed);
        cache[104] = lookupString(-666490950-23855, -666490950-29609, (int) seed);
        cache[105] = lookupString(-666490950-23856, 666490950+12541, (int) seed);
        cache[106] = lookupString(-666490950-23857, -666490950+-(char) -23199, (int) seed);
        cache[107] = lookupString(-666490950-23858, -666490950-22475, (int) seed);
        cache[108] = lookupString(-666490950-23851, -666490950+-(char) -31555, (int) seed);
        cache[109] = lookupString(-666490950-23852, 666490950+22133, (int) seed);
        cache[110] = lookupString(-666490950-23853, -666490950-31365, (int) seed);
        cache[111] = lookupString(-666490950-23854, 666490950+13627, (int) seed);
        cache[112] = lookupString(-666490950-23847, 666490950+25638, (int) seed);
        cache[113] = lookupString(-666490950-23848, 666490950+22615, (int) seed);
        cache[114] = lookupString(-666490950-23849, -666490950-17054, (int) seed);
        cache[115] = lookupString(-666490950-23850, 666490950+(char) -24254, (int) seed);
        cache[116] = lookupString(-666490950-23843, 666490950+10682, (int) seed);
        cache[117] = lookupString(-666490950-23844, 666490950+12557, (int) seed);
        cache[118] = lookupString(-666490950-23845, -666490950+-(char) -29539, (int) seed);
        cache[119] = lookupString(-666490950-23846, -666490950-18290, (int) seed);
        cache[120] = lookupString(-666490950-23839, 666490950+(char) -23863, (int) seed);
        cache[121] = lookupString(-666490950-23840, -666490950-11529, (int) seed);
        cache[122] = lookupString(-666490950-23841, -666490950-12187, (int) seed);
        cache[123] = lookupString(-666490950-23842, -666490950-24413, (int) seed);
        cache[124] = lookupString(-666490950-23835, 666490950+19116, (int) seed);
        cache[125] = lookupString(-666490950-23836, 666490950+16830, (int) seed);
        cache[126] = lookupString(-666490950-23837, -666490950-23518, (int) seed);
        cache[127] = lookupString(-666490950-23838, 666490950+11578, (int) seed);
        cache[128] = lookupString(-666490950-23895, -666490950-17976, (int) seed);
        cache[129] = lookupString(-666490950-23896, 666490950+19809, (int) seed);
        cache[130] = lookupString(-666490950-23897, 666490950+22754, (int) seed);
        cache[131] = lookupString(-666490950-23898, -666490950+-(char) -28858, (int) seed);
        cache[132] = lookupString(-666490950-23891, 666490950+(char) -23401, (int) seed);
        cache[133] = lookupString(-666490950-23892, 666490950+19447, (int) seed);
        cache[134] = lookupString(-666490950-23893, -666490950+-(char) -29990, (int) seed);
        cache[135] = lookupString(-666490950-23894, 666490950+(char) -23309, (int) seed);
        cache[136] = lookupString(-666490950-23887, 666490950+28786, (int) seed);
        cache[137] = lookupString(-666490950-23888, 666490950+(char) -32057, (int) seed);
        cache[138] = lookupString(-666490950-23889, 666490950+(char) -24376, (int) seed);
        cache[139] = lookupString(-666490950-23890, 666490950+(char) -28340, (int) seed);
        cache[140] = lookupString(-666490950-23883, 666490950+(char) -31775, (int) seed);
        cache[141] = lookupString(-666490950-23884, 666490950+21979, (int) seed);
        cache[142] = lookupString(-666490950-23885, -666490950-28353, (int) seed);
        cache[143] = lookupString(-666490950-23886, -666490950+-(char) -25313, (int) seed);
        cache[144] = lookupString(-666490950-23879, -666490950+-(char) -32281, (int) seed);
        cache[145] = lookupString(-666490950-23880, -666490950+-(char) -29369, (int) seed);
        cache[146] = lookupString(-666490950-23881, 666490950+24756, (int) seed);
        cache[147] = lookupString(-666490950-23882, 666490950+17813, (int) seed);
        cache[148] = lookupString(-666490950-23875, 666490950+12711, (int) seed);
        cache[149] = lookupString(-666490950-23876, 666490950+(char) -28923, (int) seed);
        cache[150] = lookupString(-666490950-23877, 666490950+16707, (int) seed);
        cache[151] = lookupString(-666490950-23878, -666490950+-(char) -23032, (int) seed);
        cache[152] = lookupString(-666490950-23871, 666490950+25394, (int) seed);
        cache[153] = lookupString(-666490950-23872, -666490950-20509, (int) seed);
        cache[154] = lookupString(-666490950-23873, 666490950+17116, (int) seed);
        cache[155] = lookupString(-666490950-23874, 666490950+10606, (int) seed);
        cache[156] = lookupString(-666490950-23867, -666490950+-(char) -26747, (int) seed);
        cache[157] = lookupString(-666490950-23868, 666490950+22714, (int) seed);
        cache[158] = lookupString(-666490950-23869, -666490950+-(char) -25426, (int) seed);
        cache[159] = lookupString(-666490950-23870, 666490950+22490, (int) seed);
        cache[160] = lookupString(-666490950-23927, 666490950+(char) -25534, (int) seed);
        cache[161] = lookupString(-666490950-23928, 666490950+(char) -27822, (int) seed);
        cache[162] = lookupString(-666490950-23929, -666490950-32401, (int) seed);
        cache[163] = lookupString(-666490950-23930, 666490950+(char) -30330, (int) seed);
        cache[164] = lookupString(-666490950-23923, 666490950+20902, (int) seed);
        cache[165] = lookupString(-666490950-23924, -666490950+-(char) -26761, (int) seed);
        cache[166] = lookupString(-666490950-23925, 666490950+(char) -27108, (int) seed);
        cache[167] = lookupString(-666490950-23926, 666490950+(char) -22966, (int) seed);
        cache[168] = lookupString(-666490950-23919, -666490950-20484, (int) seed);
        cache[169] = lookupString(-666490950-23920, -666490950+-(char) -26437, (int) seed);
        cache[170] = lookupString(-666490950-23921, -666490950-22269, (int) seed);
        cache[171] = lookupString(-666490950-23922, -666490950+-(char) -24285, (int) seed);
        cache[172] = lookupString(-666490950-23915, -666490950-10508, (int) seed);
        cache[173] = lookupString(-666490950-23916, 666490950+27228, (int) seed);
        cache[174] = lookupString(-666490950-23917, 666490950+19925, (int) seed);
        cache[175] = lookupString(-666490950-23918, 666490950+31228, (int) seed);
        cache[176] = lookupString(-666490950-23911, 666490950+16796, (int) seed);
        cache[177] = lookupString(-666490950-23912, -666490950-23326, (int) seed);
        cache[178] = lookupString(-666490950-23913, -666490950+-(char) -32409, (int) seed);
        cache[179] = lookupString(-666490950-23914, 666490950+20044, (int) seed);
        cache[180] = lookupString(-666490950-23907, 666490950+(char) -25701, (int) seed);
        cache[181] = lookupString(-666490950-23908, -666490950+-(char) -24846, (int) seed);
        cache[182] = lookupString(-666490950-23909, -666490950+-(char) -30624, (int) seed);
        cache[183] = lookupString(-666490950-23910, -666490950-17671, (int) seed);
        cache[184] = lookupString(-666490950-23903, 666490950+(char) -25512, (int) seed);
        cache[185] = lookupString(-666490950-23904, 666490950+16048, (int) seed);
        cache[186] = lookupString(-666490950-23905, 666490950+31087, (int) seed);
        cache[187] = lookupString(-666490950-23906, -666490950-14959, (int) seed);
        cache[188] = lookupString(-666490950-23899, 666490950+(char) -28585, (int) seed);
        cache[189] = lookupString(-666490950-23900, 666490950+16007, (int) seed);
        cache[190] = lookupString(-666490950-23901, -666490950+-(char) -32193, (int) seed);
        cache[191] = lookupString(-666490950-23902, 666490950+(char) -30390, (int) seed);
        cache[192] = lookupString(-666490950-23959, -666490950-12559, (int) seed);
        cache[193] = lookupString(-666490950-23960, -666490950-14654, (int) seed);
        cache[194] = lookupString(-666490950-23961, 666490950+16577, (int) seed);
        cache[195] = lookupString(-666490950-23962, -666490950-31182, (int) seed);
        cache[196] = lookupString(-666490950-23955, 666490950+14321, (int) seed);
        cache[197] = lookupString(-666490950-23956, 666490950+22484, (int) seed);
        cache[198] = lookupString(-666490950-23957, -666490950-16072, (int) seed);
        cache[199] = lookupString(-666490950-23958, 666490950+(char) -24337, (int) seed);
        cache[200] = lookupString(-666490950-23951, 666490950+(char) -27172, (int) seed);
        cache[201] = lookupString(-666490950-23952, -666490950+-(char) -30736, (int) seed);
        cache[202] = lookupString(-666490950-23953, -666490950-29352, (int) seed);
        cache[203] = lookupString(-666490950-23954, -666490950-17120, (int) seed);
        cache[204] = lookupString(-666490950-23947, -666490950-16376, (int) seed);
        cache[205] = lookupString(-666490950-23948, -666490950-15316, (int) seed);
        cache[206] = lookupString(-666490950-23949, 666490950+20078, (int) seed);
        cache[207] = lookupString(-666490950-23950, 666490950+(char) -23009, (int) seed);
        cache[208] = lookupString(-666490950-23943, 666490950+(char) -27434, (int) seed);
        cache[209] = lookupString(-666490950-23944, -666490950-17547, (int) seed);
        cache[210] = lookupString(-666490950-23945, -666490950+-(char) -23926, (int) seed);
        cache[211] = lookupString(-666490950-23946, -666490950-14140, (int) seed);
        cache[212] = lookupString(-666490950-23939, 666490950+28043, (int) seed);
        cache[213] = lookupString(-666490950-23940, -666490950-12148, (int) seed);
        cache[214] = lookupString(-666490950-23941, 666490950+12478, (int) seed);
        cache[215] = lookupString(-666490950-23942, -666490950+-(char) -26547, (int) seed);
        cache[216] = lookupString(-666490950-23935, 666490950+13222, (int) seed);
        cache[217] = lookupString(-666490950-23936, 666490950+10681, (int) seed);
        cache[218] = lookupString(-666490950-23937, -666490950-13658, (int) seed);
        cache[219] = lookupString(-666490950-23938, 666490950+(char) -27726, (int) seed);
        cache[220] = lookupString(-666490950-23931, -666490950+-(char) -25277, (int) seed);
        cache[221] = lookupString(-666490950-23932, 666490950+30302, (int) seed);
        cache[222] = lookupString(-666490950-23933, 666490950+(char) -23630, (int) seed);
        cache[223] = lookupString(-666490950-23934, 666490950+19635, (int) seed);
        cache[224] = lookupString(-666490950-23991, 666490950+19601, (int) seed);
        cache[225] = lookupString(-666490950-23992, 666490950+(char) -25960, (int) seed);
        cache[226] = lookupString(-666490950-23993, -666490950-31356, (int) seed);
        cache[227] = lookupString(-666490950-23994, -666490950-19001, (int) seed);
        cache[228] = lookupString(-666490950-23987, -666490950-16235, (int) seed);
        cache[229] = lookupString(-666490950-23988, 666490950+28330, (int) seed);
        cache[230] = lookupString(-666490950-23989, 666490950+11874, (int) seed);
        cache[231] = lookupString(-666490950-23990, -666490950-31687, (int) seed);
        cache[232] = lookupString(-666490950-23983, -666490950-25262, (int) seed);
        cache[233] = lookupString(-666490950-23984, 666490950+16723, (int) seed);
        cache[234] = lookupString(-666490950-23985, -666490950-25440, (int) seed);
        cache[235] = lookupString(-666490950-23986, 666490950+(char) -32750, (int) seed);
        cache[236] = lookupString(-666490950-23979, -666490950-19199, (int) seed);
        cache[237] = lookupString(-666490950-23980, -666490950-25207, (int) seed);
        cache[238] = lookupString(-666490950-23981, -666490950-22693, (int) seed);
        cache[239] = lookupString(-666490950-23982, 666490950+(char) -30062, (int) seed);
        cache[240] = lookupString(-666490950-23975, -666490950-22588, (int) seed);
        cache[241] = lookupString(-666490950-23976, -666490950-11757, (int) seed);
        cache[242] = lookupString(-666490950-23977, 666490950+20057, (int) seed);
        cache[243] = lookupString(-666490950-23978, 666490950+28388, (int) seed);
        cache[244] = lookupString(-666490950-23971, 666490950+25633, (int) seed);
        cache[245] = lookupString(-666490950-23972, -666490950-22852, (int) seed);
        cache[246] = lookupString(-666490950-23973, 666490950+12400, (int) seed);
        cache[247] = lookupString(-666490950-23974, 666490950+17476, (int) seed);
        cache[248] = lookupString(-666490950-23967, 666490950+15121, (int) seed);
        cache[249] = lookupString(-666490950-23968, 666490950+(char) -31320, (int) seed);
        cache[250] = lookupString(-666490950-23969, 666490950+32006, (int) seed);
        cache[251] = lookupString(-666490950-23970, -666490950-24998, (int) seed);
        cache[252] = lookupString(-666490950-23963, -666490950-19275, (int) seed);
        cache[253] = lookupString(-666490950-23964, 666490950+29933, (int) seed);
        cache[254] = lookupString(-666490950-23965, 666490950+22783, (int) seed);
        cache[255] = lookupString(-666490950-23966, -666490950-23094, (int) seed);
        // The first-argument offsets move from the -23xxx range near -23990 up to around -23500.
        // The ordering is by slot, not by offset, so no entry can be found by offset arithmetic
        // alone.
        cache[256] = lookupString(-666490950-23511, 666490950+18513, (int) seed);
        cache[257] = lookupString(-666490950-23512, 666490950+13003, (int) seed);
        cache[258] = lookupString(-666490950-23513, 666490950+19746, (int) seed);
        cache[259] = lookupString(-666490950-23514, -666490950-31143, (int) seed);
        cache[260] = lookupString(-666490950-23507, 666490950+15967, (int) seed);
        cache[261] = lookupString(-666490950-23508, 666490950+17367, (int) seed);
        cache[262] = lookupString(-666490950-23509, 666490950+10724, (int) seed);
        cache[263] = lookupString(-666490950-23510, 666490950+(char) -26665, (int) seed);
        cache[264] = lookupString(-666490950-23503, -666490950-25307, (int) seed);
        cache[265] = lookupString(-666490950-23504, 666490950+(char) -31296, (int) seed);
        cache[266] = lookupString(-666490950-23505, -666490950+-(char) -22995, (int) seed);
        cache[267] = lookupString(-666490950-23506, 666490950+(char) -26552, (int) seed);
        cache[268] = lookupString(-666490950-23499, -666490950+-(char) -28449, (int) seed);
        cache[269] = lookupString(-666490950-23500, 666490950+25437, (int) seed);
        cache[270] = lookupString(-666490950-23501, -666490950-22665, (int) seed);
        cache[271] = lookupString(-666490950-23502, -666490950-30618, (int) seed);
        cache[272] = lookupString(-666490950-23495, -666490950+-(char) -29863, (int) seed);
        cache[273] = lookupString(-666490950-23496, -666490950-27071, (int) seed);
        cache[274] = lookupString(-666490950-23497, -666490950-23633, (int) seed);
        cache[275] = lookupString(-666490950-23498, 666490950+13077, (int) seed);
        cache[276] = lookupString(-666490950-23491, -666490950+-(char) -29818, (int) seed);
        cache[277] = lookupString(-666490950-23492, -666490950+-(char) -26072, (int) seed);
        cache[278] = lookupString(-666490950-23493, 666490950+(char) -23530, (int) seed);
        cache[279] = lookupString(-666490950-23494, -666490950-15519, (int) seed);
        cache[280] = lookupString(-666490950-23487, -666490950+-(char) -26861, (int) seed);
        cache[281] = lookupString(-666490950-23488, -666490950-11904, (int) seed);
        cache[282] = lookupString(-666490950-23489, 666490950+15929, (int) seed);
        cache[283] = lookupString(-666490950-23490, -666490950-12054, (int) seed);
        cache[284] = lookupString(-666490950-23483, 666490950+21100, (int) seed);
        cache[285] = lookupString(-666490950-23484, -666490950-24519, (int) seed);
        cache[286] = lookupString(-666490950-23485, 666490950+18107, (int) seed);
        cache[287] = lookupString(-666490950-23486, 666490950+25864, (int) seed);
        cache[288] = lookupString(-666490950-23543, 666490950+(char) -30113, (int) seed);
        cache[289] = lookupString(-666490950-23544, 666490950+11705, (int) seed);
        cache[290] = lookupString(-666490950-23545, -666490950-22384, (int) seed);
        cache[291] = lookupString(-666490950-23546, 666490950+24140, (int) seed);
        cache[292] = lookupString(-666490950-23539, -666490950-17384, (int) seed);
        cache[293] = lookupString(-666490950-23540, 666490950+28393, (int) seed);
        cache[294] = lookupString(-666490950-23541, 666490950+27334, (int) seed);
        cache[295] = lookupString(-666490950-23542, 666490950+(char) -28378, (int) seed);
        cache[296] = lookupString(-666490950-23535, -666490950-20447, (int) seed);
        cache[297] = lookupString(-666490950-23536, -666490950-11003, (int) seed);
        cache[298] = lookupString(-666490950-23537, -666490950-29369, (int) seed);
        cache[299] = lookupString(-666490950-23538, 666490950+(char) -23938, (int) seed);
        cache[300] = lookupString(-666490950-23531, 666490950+31830, (int) seed);
        cache[301] = lookupString(-666490950-23532, -666490950+-(char) -28534, (int) seed);
        cache[302] = lookupString(-666490950-23533, -666490950-21900, (int) seed);
        cache[303] = lookupString(-666490950-23534, -666490950-20175, (int) seed);
        cache[304] = lookupString(-666490950-23527, 666490950+(char) -24234, (int) seed);
        cache[305] = lookupString(-666490950-23528, 666490950+16613, (int) seed);
        cache[306] = lookupString(-666490950-23529, -666490950-18389, (int) seed);
        cache[307] = lookupString(-666490950-23530, -666490950+-(char) -28763, (int) seed);
        cache[308] = lookupString(-666490950-23523, 666490950+26808, (int) seed);
        cache[309] = lookupString(-666490950-23524, -666490950-24794, (int) seed);
        cache[310] = lookupString(-666490950-23525, -666490950-21888, (int) seed);
        cache[311] = lookupString(-666490950-23526, -666490950-13159, (int) seed);
        cache[312] = lookupString(-666490950-23519, -666490950+-(char) -27905, (int) seed);
        cache[313] = lookupString(-666490950-23520, -666490950-13009, (int) seed);
        cache[314] = lookupString(-666490950-23521, 666490950+20613, (int) seed);
        cache[315] = lookupString(-666490950-23522, 666490950+25273, (int) seed);
        cache[316] = lookupString(-666490950-23515, 666490950+(char) -27421, (int) seed);
        cache[317] = lookupString(-666490950-23516, -666490950+-(char) -23193, (int) seed);
        cache[318] = lookupString(-666490950-23517, -666490950+-(char) -22894, (int) seed);
        cache[319] = lookupString(-666490950-23518, 666490950+29822, (int) seed);
        cache[320] = lookupString(-666490950-23575, 666490950+(char) -28356, (int) seed);
        cache[321] = lookupString(-666490950-23576, -666490950-32450, (int) seed);
        cache[322] = lookupString(-666490950-23577, -666490950-31317, (int) seed);
        cache[323] = lookupString(-666490950-23578, -666490950-27181, (int) seed);
        cache[324] = lookupString(-666490950-23571, -666490950+-(char) -29964, (int) seed);
        cache[325] = lookupString(-666490950-23572, -666490950-23339, (int) seed);
        cache[326] = lookupString(-666490950-23573, -666490950+-(char) -31667, (int) seed);
        cache[327] = lookupString(-666490950-23574, 666490950+27097, (int) seed);
        cache[328] = lookupString(-666490950-23567, -666490950-24083, (int) seed);
        cache[329] = lookupString(-666490950-23568, -666490950+-(char) -28265, (int) seed);
        cache[330] = lookupString(-666490950-23569, 666490950+29025, (int) seed);
        cache[331] = lookupString(-666490950-23570, -666490950-10820, (int) seed);
        cache[332] = lookupString(-666490950-23563, 666490950+(char) -23588, (int) seed);
        cache[333] = lookupString(-666490950-23564, -666490950-29771, (int) seed);
        cache[334] = lookupString(-666490950-23565, -666490950+-(char) -30405, (int) seed);
        cache[335] = lookupString(-666490950-23566, -666490950-31522, (int) seed);
        cache[336] = lookupString(-666490950-23559, -666490950-26531, (int) seed);
        cache[337] = lookupString(-666490950-23560, 666490950+25072, (int) seed);
        cache[338] = lookupString(-666490950-23561, -666490950-27292, (int) seed);
        cache[339] = lookupString(-666490950-23562, 666490950+(char) -23062, (int) seed);
        cache[340] = lookupString(-666490950-23555, -666490950-25705, (int) seed);
        cache[341] = lookupString(-666490950-23556, 666490950+24898, (int) seed);
        cache[342] = lookupString(-666490950-23557, -666490950+-(char) -25495, (int) seed);
        cache[343] = lookupString(-666490950-23558, 666490950+15118, (int) seed);
        cache[344] = lookupString(-666490950-23551, 666490950+(char) -31147, (int) seed);
        cache[345] = lookupString(-666490950-23552, 666490950+27740, (int) seed);
        cache[346] = lookupString(-666490950-23553, 666490950+10290, (int) seed);
        cache[347] = lookupString(-666490950-23554, -666490950-31633, (int) seed);
        cache[348] = lookupString(-666490950-23547, 666490950+11778, (int) seed);
        cache[349] = lookupString(-666490950-23548, -666490950+-(char) -25166, (int) seed);
        cache[350] = lookupString(-666490950-23549, 666490950+26135, (int) seed);
        cache[351] = lookupString(-666490950-23550, 666490950+16063, (int) seed);
        cache[352] = lookupString(-666490950-23607, 666490950+10435, (int) seed);
        cache[353] = lookupString(-666490950-23608, 666490950+(char) -23262, (int) seed);
        cache[354] = lookupString(-666490950-23609, -666490950-29069, (int) seed);
        cache[355] = lookupString(-666490950-23610, 666490950+(char) -30307, (int) seed);
        cache[356] = lookupString(-666490950-23603, 666490950+23392, (int) seed);
        cache[357] = lookupString(-666490950-23604, -666490950+-(char) -26591, (int) seed);
        cache[358] = lookupString(-666490950-23605, -666490950-19625, (int) seed);
        cache[359] = lookupString(-666490950-23606, 666490950+20135, (int) seed);
        cache[360] = lookupString(-666490950-23599, 666490950+10820, (int) seed);
        cache[361] = lookupString(-666490950-23600, -666490950+-(char) -24867, (int) seed);
        cache[362] = lookupString(-666490950-23601, 666490950+(char) -23068, (int) seed);
        cache[363] = lookupString(-666490950-23602, -666490950-18862, (int) seed);
        cache[364] = lookupString(-666490950-23595, -666490950+-(char) -31341, (int) seed);
        cache[365] = lookupString(-666490950-23596, -666490950-28068, (int) seed);
        cache[366] = lookupString(-666490950-23597, -666490950-26535, (int) seed);
        cache[367] = lookupString(-666490950-23598, 666490950+13967, (int) seed);
        cache[368] = lookupString(-666490950-23591, -666490950+-(char) -25633, (int) seed);
        cache[369] = lookupString(-666490950-23592, -666490950-23524, (int) seed);
        cache[370] = lookupString(-666490950-23593, -666490950+-(char) -28879, (int) seed);
        cache[371] = lookupString(-666490950-23594, 666490950+(char) -23329, (int) seed);
        cache[372] = lookupString(-666490950-23587, -666490950-18100, (int) seed);
        cache[373] = lookupString(-666490950-23588, 666490950+(char) -32546, (int) seed);
        cache[374] = lookupString(-666490950-23589, 666490950+(char) -26233, (int) seed);
        cache[375] = lookupString(-666490950-23590, 666490950+(char) -27618, (int) seed);
        cache[376] = lookupString(-666490950-23583, 666490950+10479, (int) seed);
        cache[377] = lookupString(-666490950-23584, 666490950+22909, (int) seed);
        cache[378] = lookupString(-666490950-23585, -666490950-29253, (int) seed);
        cache[379] = lookupString(-666490950-23586, 666490950+(char) -24973, (int) seed);
        cache[380] = lookupString(-666490950-23579, -666490950-25610, (int) seed);
        cache[381] = lookupString(-666490950-23580, -666490950-11284, (int) seed);
        cache[382] = lookupString(-666490950-23581, -666490950-25937, (int) seed);
        cache[383] = lookupString(-666490950-23582, -666490950+-(char) -28319, (int) seed);
        cache[384] = lookupString(-666490950-23639, 666490950+23094, (int) seed);
        cache[385] = lookupString(-666490950-23640, 666490950+(char) -23987, (int) seed);
        cache[386] = lookupString(-666490950-23641, 666490950+17943, (int) seed);
        cache[387] = lookupString(-666490950-23642, 666490950+15573, (int) seed);
        cache[388] = lookupString(-666490950-23635, 666490950+(char) -24477, (int) seed);
        cache[389] = lookupString(-666490950-23636, 666490950+28528, (int) seed);
        cache[390] = lookupString(-666490950-23637, -666490950+-(char) -32004, (int) seed);
        cache[391] = lookupString(-666490950-23638, -666490950-14845, (int) seed);
        cache[392] = lookupString(-666490950-23631, 666490950+12567, (int) seed);
        cache[393] = lookupString(-666490950-23632, 666490950+(char) -25684, (int) seed);
        cache[394] = lookupString(-666490950-23633, 666490950+(char) -24107, (int) seed);
        cache[395] = lookupString(-666490950-23634, -666490950-17125, (int) seed);
        cache[396] = lookupString(-666490950-23627, 666490950+(char) -26972, (int) seed);
        cache[397] = lookupString(-666490950-23628, -666490950+-(char) -32432, (int) seed);
        cache[398] = lookupString(-666490950-23629, 666490950+25930, (int) seed);
        cache[399] = lookupString(-666490950-23630, 666490950+30765, (int) seed);
        cache[400] = lookupString(-666490950-23623, 666490950+19066, (int) seed);
        cache[401] = lookupString(-666490950-23624, -666490950+-(char) -29149, (int) seed);
        cache[402] = lookupString(-666490950-23625, -666490950+-(char) -30818, (int) seed);
        cache[403] = lookupString(-666490950-23626, -666490950+-(char) -29676, (int) seed);
        cache[404] = lookupString(-666490950-23619, 666490950+(char) -28130, (int) seed);
        cache[405] = lookupString(-666490950-23620, -666490950+-(char) -29244, (int) seed);
        cache[406] = lookupString(-666490950-23621, 666490950+26778, (int) seed);
        cache[407] = lookupString(-666490950-23622, -666490950-16770, (int) seed);
        cache[408] = lookupString(-666490950-23615, -666490950-28706, (int) seed);
        cache[409] = lookupString(-666490950-23616, -666490950-16646, (int) seed);
        cache[410] = lookupString(-666490950-23617, 666490950+(char) -28838, (int) seed);
        cache[411] = lookupString(-666490950-23618, 666490950+25443, (int) seed);
        cache[412] = lookupString(-666490950-23611, 666490950+15519, (int) seed);
        cache[413] = lookupString(-666490950-23612, -666490950+-(char) -25145, (int) seed);
        cache[414] = lookupString(-666490950-23613, -666490950-27118, (int) seed);
        cache[415] = lookupString(-666490950-23614, -666490950-14399, (int) seed);
        cache[416] = lookupString(-666490950-23671, 666490950+13552, (int) seed);
        cache[417] = lookupString(-666490950-23672, 666490950+(char) -28644, (int) seed);
        cache[418] = lookupString(-666490950-23673, -666490950-21685, (int) seed);
        cache[419] = lookupString(-666490950-23674, -666490950-14126, (int) seed);
        cache[420] = lookupString(-666490950-23667, -666490950+-(char) -28297, (int) seed);
        cache[421] = lookupString(-666490950-23668, -666490950-19634, (int) seed);
        cache[422] = lookupString(-666490950-23669, 666490950+10867, (int) seed);
        cache[423] = lookupString(-666490950-23670, 666490950+(char) -25937, (int) seed);
        cache[424] = lookupString(-666490950-23663, 666490950+(char) -26449, (int) seed);
        cache[425] = lookupString(-666490950-23664, -666490950-18442, (int) seed);
        cache[426] = lookupString(-666490950-23665, -666490950+-(char) -24257, (int) seed);
        cache[427] = lookupString(-666490950-23666, 666490950+10173, (int) seed);
        cache[428] = lookupString(-666490950-23659, 666490950+(char) -29109, (int) seed);
        cache[429] = lookupString(-666490950-23660, 666490950+(char) -29520, (int) seed);
        cache[430] = lookupString(-666490950-23661, -666490950-11841, (int) seed);
        cache[431] = lookupString(-666490950-23662, -666490950-15532, (int) seed);
        cache[432] = lookupString(-666490950-23655, 666490950+18597, (int) seed);
        cache[433] = lookupString(-666490950-23656, 666490950+(char) -28056, (int) seed);
        cache[434] = lookupString(-666490950-23657, 666490950+22717, (int) seed);
        cache[435] = lookupString(-666490950-23658, -666490950-27934, (int) seed);
        cache[436] = lookupString(-666490950-23651, -666490950-20278, (int) seed);
        cache[437] = lookupString(-666490950-23652, -666490950+-(char) -26936, (int) seed);
        cache[438] = lookupString(-666490950-23653, 666490950+27953, (int) seed);
        cache[439] = lookupString(-666490950-23654, 666490950+15556, (int) seed);
        cache[440] = lookupString(-666490950-23647, -666490950-14375, (int) seed);
        cache[441] = lookupString(-666490950-23648, 666490950+20332, (int) seed);
        cache[442] = lookupString(-666490950-23649, -666490950+-(char) -26471, (int) seed);
        cache[443] = lookupString(-666490950-23650, -666490950-24368, (int) seed);
        cache[444] = lookupString(-666490950-23643, 666490950+(char) -32265, (int) seed);
        cache[445] = lookupString(-666490950-23644, 666490950+17312, (int) seed);
        cache[446] = lookupString(-666490950-23645, -666490950-29612, (int) seed);
        cache[447] = lookupString(-666490950-23646, 666490950+29893, (int) seed);
        cache[448] = lookupString(-666490950-23703, -666490950-11186, (int) seed);
        cache[449] = lookupString(-666490950-23704, -666490950+-(char) -30526, (int) seed);
        cache[450] = lookupString(-666490950-23705, -666490950-20849, (int) seed);
        cache[451] = lookupString(-666490950-23706, 666490950+19656, (int) seed);
        cache[452] = lookupString(-666490950-23699, -666490950-15050, (int) seed);
        cache[453] = lookupString(-666490950-23700, -666490950+-(char) -25182, (int) seed);
        cache[454] = lookupString(-666490950-23701, -666490950-12822, (int) seed);
        cache[455] = lookupString(-666490950-23702, 666490950+27374, (int) seed);
        cache[456] = lookupString(-666490950-23695, 666490950+22214, (int) seed);
        cache[457] = lookupString(-666490950-23696, 666490950+13240, (int) seed);
        cache[458] = lookupString(-666490950-23697, 666490950+21383, (int) seed);
        cache[459] = lookupString(-666490950-23698, 666490950+18905, (int) seed);
        cache[460] = lookupString(-666490950-23691, 666490950+(char) -31946, (int) seed);
        cache[461] = lookupString(-666490950-23692, -666490950-28636, (int) seed);
        cache[462] = lookupString(-666490950-23693, -666490950+-(char) -26525, (int) seed);
        cache[463] = lookupString(-666490950-23694, -666490950-23336, (int) seed);
        cache[464] = lookupString(-666490950-23687, -666490950-31625, (int) seed);
        cache[465] = lookupString(-666490950-23688, 666490950+(char) -31521, (int) seed);
        cache[466] = lookupString(-666490950-23689, 666490950+26570, (int) seed);
        cache[467] = lookupString(-666490950-23690, 666490950+23338, (int) seed);
        cache[468] = lookupString(-666490950-23683, 666490950+22463, (int) seed);
        cache[469] = lookupString(-666490950-23684, 666490950+27436, (int) seed);
        cache[470] = lookupString(-666490950-23685, -666490950-13046, (int) seed);
        cache[471] = lookupString(-666490950-23686, -666490950-25288, (int) seed);
        cache[472] = lookupString(-666490950-23679, 666490950+19275, (int) seed);
        cache[473] = lookupString(-666490950-23680, 666490950+(char) -30719, (int) seed);
        cache[474] = lookupString(-666490950-23681, 666490950+15740, (int) seed);
        cache[475] = lookupString(-666490950-23682, -666490950-18745, (int) seed);
        cache[476] = lookupString(-666490950-23675, -666490950+-(char) -28458, (int) seed);
        cache[477] = lookupString(-666490950-23676, -666490950-12582, (int) seed);
        cache[478] = lookupString(-666490950-23677, -666490950-21604, (int) seed);
        cache[479] = lookupString(-666490950-23678, -666490950-16109, (int) seed);
        cache[480] = lookupString(-666490950-23735, 666490950+17237, (int) seed);
        cache[481] = lookupString(-666490950-23736, -666490950+-(char) -25478, (int) seed);
        cache[482] = lookupString(-666490950-23737, 666490950+16593, (int) seed);
        cache[483] = lookupString(-666490950-23738, -666490950-32460, (int) seed);
        cache[484] = lookupString(-666490950-23731, 666490950+(char) -23236, (int) seed);
        cache[485] = lookupString(-666490950-23732, -666490950+-(char) -32536, (int) seed);
        cache[486] = lookupString(-666490950-23733, 666490950+24548, (int) seed);
        cache[487] = lookupString(-666490950-23734, -666490950-12205, (int) seed);
        cache[488] = lookupString(-666490950-23727, 666490950+(char) -22616, (int) seed);
        cache[489] = lookupString(-666490950-23728, 666490950+(char) -23279, (int) seed);
        cache[490] = lookupString(-666490950-23729, -666490950-21579, (int) seed);
        cache[491] = lookupString(-666490950-23730, -666490950+-(char) -27927, (int) seed);
        cache[492] = lookupString(-666490950-23723, 666490950+30135, (int) seed);
        cache[493] = lookupString(-666490950-23724, 666490950+(char) -30466, (int) seed);
        cache[494] = lookupString(-666490950-23725, -666490950-24716, (int) seed);
        cache[495] = lookupString(-666490950-23726, 666490950+17826, (int) seed);
        cache[496] = lookupString(-666490950-23719, -666490950+-(char) -31414, (int) seed);
        cache[497] = lookupString(-666490950-23720, 666490950+19771, (int) seed);
        cache[498] = lookupString(-666490950-23721, -666490950-13786, (int) seed);
        cache[499] = lookupString(-666490950-23722, 666490950+31819, (int) seed);
        cache[500] = lookupString(-666490950-23715, 666490950+20468, (int) seed);
        cache[501] = lookupString(-666490950-23716, 666490950+24807, (int) seed);
        cache[502] = lookupString(-666490950-23717, 666490950+29800, (int) seed);
        cache[503] = lookupString(-666490950-23718, -666490950-30215, (int) seed);
        cache[504] = lookupString(-666490950-23711, -666490950-23569, (int) seed);
        cache[505] = lookupString(-666490950-23712, -666490950-28439, (int) seed);
        cache[506] = lookupString(-666490950-23713, -666490950-23868, (int) seed);
        cache[507] = lookupString(-666490950-23714, -666490950-25791, (int) seed);
        cache[508] = lookupString(-666490950-23707, -666490950-24107, (int) seed);
        cache[509] = lookupString(-666490950-23708, 666490950+32202, (int) seed);
        cache[510] = lookupString(-666490950-23709, -666490950-30840, (int) seed);
        cache[511] = lookupString(-666490950-23710, -666490950-14931, (int) seed);
        // The offsets move again, to the -24279 range. The grouping by fours continues.
        cache[512] = lookupString(-666490950-24279, -666490950+-(char) -31663, (int) seed);
        cache[513] = lookupString(-666490950-24280, -666490950+-(char) -30782, (int) seed);
        cache[514] = lookupString(-666490950-24281, 666490950+31122, (int) seed);
        cache[515] = lookupString(-666490950-24282, 666490950+31077, (int) seed);
        cache[516] = lookupString(-666490950-24275, 666490950+30516, (int) seed);
        cache[517] = lookupString(-666490950-24276, -666490950-14529, (int) seed);
        cache[518] = lookupString(-666490950-24277, -666490950-30161, (int) seed);
        cache[519] = lookupString(-666490950-24278, -666490950+-(char) -29272, (int) seed);
        cache[520] = lookupString(-666490950-24271, -666490950+-(char) -24635, (int) seed);
        cache[521] = lookupString(-666490950-24272, 666490950+26756, (int) seed);
        cache[522] = lookupString(-666490950-24273, 666490950+(char) -25159, (int) seed);
        cache[523] = lookupString(-666490950-24274, 666490950+12159, (int) seed);
        cache[524] = lookupString(-666490950-24267, 666490950+(char) -30144, (int) seed);
        cache[525] = lookupString(-666490950-24268, -666490950-26280, (int) seed);
        cache[526] = lookupString(-666490950-24269, 666490950+(char) -32167, (int) seed);
        cache[527] = lookupString(-666490950-24270, -666490950+-(char) -26816, (int) seed);
        cache[528] = lookupString(-666490950-24263, -666490950-26540, (int) seed);
        cache[529] = lookupString(-666490950-24264, 666490950+(char) -32242, (int) seed);
        cache[530] = lookupString(-666490950-24265, -666490950-19890, (int) seed);
        cache[531] = lookupString(-666490950-24266, 666490950+(char) -29424, (int) seed);
        cache[532] = lookupString(-666490950-24259, -666490950+-(char) -29075, (int) seed);
        cache[533] = lookupString(-666490950-24260, 666490950+(char) -30401, (int) seed);
        cache[534] = lookupString(-666490950-24261, 666490950+28983, (int) seed);
        cache[535] = lookupString(-666490950-24262, 666490950+23502, (int) seed);
        cache[536] = lookupString(-666490950-24255, 666490950+(char) -31620, (int) seed);
        cache[537] = lookupString(-666490950-24256, 666490950+10780, (int) seed);
        cache[538] = lookupString(-666490950-24257, -666490950+-(char) -30087, (int) seed);
        cache[539] = lookupString(-666490950-24258, 666490950+30715, (int) seed);
        cache[540] = lookupString(-666490950-24251, -666490950-20859, (int) seed);
        cache[541] = lookupString(-666490950-24252, -666490950-11614, (int) seed);
        cache[542] = lookupString(-666490950-24253, -666490950-30940, (int) seed);
        cache[543] = lookupString(-666490950-24254, -666490950-31112, (int) seed);
        cache[544] = lookupString(-666490950-24311, -666490950-17125, (int) seed);
        cache[545] = lookupString(-666490950-24312, -666490950+-(char) -23760, (int) seed);
        cache[546] = lookupString(-666490950-24313, 666490950+(char) -27649, (int) seed);
        cache[547] = lookupString(-666490950-24314, 666490950+26811, (int) seed);
        cache[548] = lookupString(-666490950-24307, 666490950+17876, (int) seed);
        cache[549] = lookupString(-666490950-24308, 666490950+27684, (int) seed);
        cache[550] = lookupString(-666490950-24309, 666490950+(char) -27370, (int) seed);
        cache[551] = lookupString(-666490950-24310, 666490950+29967, (int) seed);
        cache[552] = lookupString(-666490950-24303, 666490950+25999, (int) seed);
        cache[553] = lookupString(-666490950-24304, -666490950-26636, (int) seed);
        cache[554] = lookupString(-666490950-24305, 666490950+30403, (int) seed);
        cache[555] = lookupString(-666490950-24306, 666490950+12150, (int) seed);
        cache[556] = lookupString(-666490950-24299, -666490950-28895, (int) seed);
        cache[557] = lookupString(-666490950-24300, 666490950+31543, (int) seed);
        cache[558] = lookupString(-666490950-24301, 666490950+(char) -31672, (int) seed);
        cache[559] = lookupString(-666490950-24302, -666490950+-(char) -25105, (int) seed);
        cache[560] = lookupString(-666490950-24295, -666490950-29369, (int) seed);
        cache[561] = lookupString(-666490950-24296, 666490950+29206, (int) seed);
        cache[562] = lookupString(-666490950-24297, -666490950-31428, (int) seed);
        cache[563] = lookupString(-666490950-24298, 666490950+30351, (int) seed);
        cache[564] = lookupString(-666490950-24291, 666490950+(char) -32159, (int) seed);
        cache[565] = lookupString(-666490950-24292, -666490950+-(char) -28886, (int) seed);
        cache[566] = lookupString(-666490950-24293, -666490950-29887, (int) seed);
        cache[567] = lookupString(-666490950-24294, 666490950+(char) -27529, (int) seed);
        cache[568] = lookupString(-666490950-24287, 666490950+(char) -28480, (int) seed);
        cache[569] = lookupString(-666490950-24288, 666490950+13089, (int) seed);
        cache[570] = lookupString(-666490950-24289, 666490950+27138, (int) seed);
        cache[571] = lookupString(-666490950-24290, 666490950+20411, (int) seed);
        cache[572] = lookupString(-666490950-24283, 666490950+22118, (int) seed);
        cache[573] = lookupString(-666490950-24284, -666490950-19039, (int) seed);
        cache[574] = lookupString(-666490950-24285, -666490950-23543, (int) seed);
        cache[575] = lookupString(-666490950-24286, 666490950+(char) -31005, (int) seed);
        cache[576] = lookupString(-666490950-24343, -666490950-32652, (int) seed);
        cache[577] = lookupString(-666490950-24344, -666490950+-(char) -27612, (int) seed);
        cache[578] = lookupString(-666490950-24345, 666490950+22734, (int) seed);
        cache[579] = lookupString(-666490950-24346, -666490950-24436, (int) seed);
        cache[580] = lookupString(-666490950-24339, -666490950+-(char) -23968, (int) seed);
        cache[581] = lookupString(-666490950-24340, -666490950-31144, (int) seed);
        cache[582] = lookupString(-666490950-24341, -666490950-32492, (int) seed);
        cache[583] = lookupString(-666490950-24342, -666490950-24037, (int) seed);
        cache[584] = lookupString(-666490950-24335, -666490950-28088, (int) seed);
        cache[585] = lookupString(-666490950-24336, -666490950-23996, (int) seed);
        cache[586] = lookupString(-666490950-24337, 666490950+(char) -25729, (int) seed);
        cache[587] = lookupString(-666490950-24338, -666490950-19777, (int) seed);
        cache[588] = lookupString(-666490950-24331, -666490950-31953, (int) seed);
        cache[589] = lookupString(-666490950-24332, -666490950+-(char) -27410, (int) seed);
        cache[590] = lookupString(-666490950-24333, -666490950-25448, (int) seed);
        cache[591] = lookupString(-666490950-24334, 666490950+(char) -23942, (int) seed);
        cache[592] = lookupString(-666490950-24327, 666490950+(char) -25549, (int) seed);
        cache[593] = lookupString(-666490950-24328, -666490950+-(char) -30562, (int) seed);
        cache[594] = lookupString(-666490950-24329, 666490950+24389, (int) seed);
        cache[595] = lookupString(-666490950-24330, -666490950-15294, (int) seed);
        cache[596] = lookupString(-666490950-24323, 666490950+19954, (int) seed);
        cache[597] = lookupString(-666490950-24324, -666490950-27592, (int) seed);
        cache[598] = lookupString(-666490950-24325, 666490950+11226, (int) seed);
        cache[599] = lookupString(-666490950-24326, -666490950-13545, (int) seed);
        cache[600] = lookupString(-666490950-24319, 666490950+17235, (int) seed);
        cache[601] = lookupString(-666490950-24320, -666490950+-(char) -30691, (int) seed);
        cache[602] = lookupString(-666490950-24321, 666490950+27180, (int) seed);
        cache[603] = lookupString(-666490950-24322, -666490950-30903, (int) seed);
        cache[604] = lookupString(-666490950-24315, 666490950+(char) -28312, (int) seed);
        cache[605] = lookupString(-666490950-24316, 666490950+27994, (int) seed);
        cache[606] = lookupString(-666490950-24317, 666490950+16794, (int) seed);
        cache[607] = lookupString(-666490950-24318, 666490950+17614, (int) seed);
        cache[608] = lookupString(-666490950-24375, 666490950+27286, (int) seed);
        cache[609] = lookupString(-666490950-24376, -666490950-23760, (int) seed);
        cache[610] = lookupString(-666490950-24377, 666490950+27402, (int) seed);
        cache[611] = lookupString(-666490950-24378, -666490950+-(char) -32317, (int) seed);
        cache[612] = lookupString(-666490950-24371, -666490950+-(char) -23343, (int) seed);
        cache[613] = lookupString(-666490950-24372, 666490950+28603, (int) seed);
        cache[614] = lookupString(-666490950-24373, 666490950+(char) -30789, (int) seed);
        cache[615] = lookupString(-666490950-24374, -666490950-17649, (int) seed);
        cache[616] = lookupString(-666490950-24367, 666490950+12076, (int) seed);
        cache[617] = lookupString(-666490950-24368, -666490950-16806, (int) seed);
        cache[618] = lookupString(-666490950-24369, 666490950+31210, (int) seed);
        cache[619] = lookupString(-666490950-24370, -666490950-20247, (int) seed);
        cache[620] = lookupString(-666490950-24363, 666490950+25590, (int) seed);
        cache[621] = lookupString(-666490950-24364, -666490950-19050, (int) seed);
        cache[622] = lookupString(-666490950-24365, -666490950-13858, (int) seed);
        cache[623] = lookupString(-666490950-24366, 666490950+10432, (int) seed);
        cache[624] = lookupString(-666490950-24359, -666490950+-(char) -25028, (int) seed);
        cache[625] = lookupString(-666490950-24360, 666490950+28187, (int) seed);
        cache[626] = lookupString(-666490950-24361, 666490950+(char) -25625, (int) seed);
        cache[627] = lookupString(-666490950-24362, 666490950+29546, (int) seed);
        cache[628] = lookupString(-666490950-24355, -666490950-29244, (int) seed);
        cache[629] = lookupString(-666490950-24356, 666490950+26584, (int) seed);
        cache[630] = lookupString(-666490950-24357, -666490950-28040, (int) seed);
        cache[631] = lookupString(-666490950-24358, 666490950+23983, (int) seed);
        cache[632] = lookupString(-666490950-24351, 666490950+20048, (int) seed);
        // The last store. The highest cache index written is 633, which sets the minimum size of
        // cache.
        cache[633] = lookupString(-666490950-24352, -666490950-16052, (int) seed);

    }

    // The encoded string table lookupString reads; like the two tables above it is never
    // allocated.
    private static String[] encodedStrings;

    // The entry of the encoded table picked by the three values.
    private static String lookupString(int slot, int key, int seed) {
        return encodedStrings[(slot ^ key ^ seed) & 0xFFFF];
    }
}
