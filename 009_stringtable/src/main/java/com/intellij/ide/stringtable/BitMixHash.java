/*
 * Keeps a registry of nodes that each scramble a 64-bit state by moving every set bit by its own
 * entry in a 64-entry shift table, then reading one bit range of the result. The static block
 * builds the single-bit mask table, fills the registry from fixed seeds while swapping in fresh
 * copies of the shift table at set points, records how many nodes an index may reach, and sorts
 * them. lookup turns a seed into a registry index from its top 12 mixed bits, returning a stored
 * node or appending a new one; rebuild and initTables re-sort before calling into a StringTable.
 * Nodes also form chains in which next returns 48 mixed bits, advances its own state and passes
 * the input on.
 */
package com.intellij.ide.stringtable;

import java.util.Vector;

/**
 * Each instance is one link of a singly linked chain. It owns a 64-bit state plus references to
 * the shift and mask tables that were current when it was constructed, so a later swap of the
 * static tables never reaches an existing node. Equality, hash code, sort order and the value
 * returned by next are all read from different bit ranges of the same mixed state: bits 0 to 55,
 * bits 0 to 7, bits 56 to 63 and bits 8 to 55 respectively.
 */
public class BitMixHash implements ChainLink {
    /**
     * Current 64-bit state and the only per-node input that mix sees. Only next changes it after
     * construction, by XORing in the caller's argument and the key. hashCode, equals and precedes
     * read it at call time, so their results track the node's present state rather than the seed
     * it was built with.
     */
    private long state;
    /**
     * Per-bit shift table, taken by reference from the static shifts field in the constructor.
     * Every node built between two replacements or copies of shifts holds the very same array
     * object as the others of its group, so the node's mixing depends on that shared object
     * staying unchanged for as long as the node is used.
     */
    private int[] rotations;
    /**
     * Following link in the chain, or null for the last node. link only ever fills this slot when
     * it is null, so a node's successor is fixed from then on. next forwards its argument along
     * these references, so one call on the head advances every node down the chain in order.
     */
    private ChainLink next;
    /**
     * Value XORed into state on every call of next together with the caller's argument. It starts
     * at zero, so until setKey is called next mixes in the argument alone; each node in a chain
     * applies only its own key.
     */
    private long key;
    /**
     * Reference to the static bitMasks table, taken at construction and handed to mix with the
     * node's rotations each time the node mixes its state.
     */
    private long[] masks;
    /**
     * bitMasks[i] holds 1L << i for i from 0 to 63. mix tests bit i of a seed against this entry
     * directly, so the table has to be filled before any node is mixed, which is why the static
     * block builds it first.
     */
    private static long[] bitMasks;
    /**
     * Shift table given to every node constructed from now on and used by lookup to derive
     * registry indexes. initNodes starts it, copies it at fixed points and finally installs a
     * different table; initTables installs yet another; lookup copies it whenever the registry
     * size reaches a multiple of cloneInterval. It is package-private, so code elsewhere in this
     * package can read or reassign it as well.
     */
    static int[] shifts;
    /**
     * Registry of nodes: the preset ones appended by initNodes, followed by any that lookup
     * appends on a miss. sortNodes reorders it in place, so an index into it names a position in
     * sorted order, not the order in which nodes were added.
     */
    private static Vector nodes;
    /**
     * Objects passed to create with a non-null third argument, appended in call order; nothing in
     * this class reads or removes them, and null is never stored.
     */
    private static Vector payloads;
    /**
     * How many leading registry entries lookup may return by index. It is set after initNodes and
     * again in rebuild, but not when lookup appends, so newly appended nodes cannot be selected by
     * index until rebuild has run.
     */
    private static int nodeCount;
    /**
     * Single object created in the static block and handed out by getLock; no method of this class
     * synchronizes on it itself.
     */
    private static Object lock;
    /**
     * Lowest bit of lookup's index range. With the range ending at bit 63, mix returns bits 52 to
     * 63, a 12-bit value, so every lookup index lies between 0 and 4095.
     */
    private static int mixOffset = 52;
    /**
     * lookup copies the shift table just before appending whenever the registry size is an exact
     * multiple of this value, so nodes appended by lookup come in runs of up to 128 that share one
     * array object.
     */
    private static int cloneInterval = 128;
    /**
     * Width of a long in bits. It sizes bitMasks and the table built in initTables, and as a
     * compile-time constant it holds its value before the static block runs.
     */
    private static final int wordBits = 64;
    /**
     * Recursion limit for sortRange. A range reached at the 17th nesting level is merged without
     * its halves being sorted first. Ranges at that depth hold at most ceil(n / 65536) elements,
     * so the limit only affects registries with more than 65536 entries; the 1812 preset nodes are
     * sorted fully.
     */
    private static int maxDepth = 17;


    static {
        // Built before the registry because mix indexes bitMasks on every call and the constructor
        // keeps a reference to it; sortNodes, run at the end of this block, calls mix through
        // precedes and would fail on a null table.
        bitMasks = new long[wordBits];
        long bit = 1L;
        // The bit doubles on each pass, giving bitMasks[0] = 1, bitMasks[1] = 2, bitMasks[2] = 4
        // and so on up to bitMasks[63] = 1L << 63, which is Long.MIN_VALUE; shifting once more
        // after the last pass leaves 0, but that value is never stored.
        for (int i = 0; i < wordBits; i++) {
            bitMasks[i] = bit;
            bit <<= 1;
        }
        // lock and payloads have no ordering needs among themselves; they only have to exist
        // before any caller can reach getLock or create, which the static block guarantees.
        lock = new Object();
        payloads = new Vector();
        // Created before initNodes because that method appends straight into this vector and would
        // fail on a null reference.
        nodes = new Vector();
        // Fills the registry and leaves shifts holding the last table that initNodes assigns,
        // which is the table new nodes and lookup use until initTables replaces it.
        initNodes();
        // Makes every preset node addressable. With the 1812 entries initNodes appends, lookup
        // indexes 0 to 1811 return stored nodes and indexes 1812 to 4095 append new ones.
        nodeCount = nodes.size();
        // Orders the preset nodes by the top byte of their mixed states, so lookup's index picks a
        // node by that order rather than by the order of the seed literals in initNodes. nodeCount
        // is unaffected, since sorting only reorders.
        sortNodes();
    }


    /**
     * Returns the one lock object created in the static block; every call returns the same
     * instance, so separate callers that synchronize on it exclude one another.
     */
    public static Object getLock() {
        return lock;
    }


    /**
     * Builds two nodes from the two seeds, passes them to StringTable.link and returns its result.
     * The nodes come from newNode, so they are not stored in the registry and lookup can never
     * return them. A non-null third argument is appended to payloads; null is skipped.
     */
    public static ChainLink create(long s1, long s2, Object o) {
        // Only a strictly positive first seed passes true; zero and every negative seed pass
        // false. The second seed plays no part in this decision.
        StringTable.setEnabled(s1 > 0L);
        // Both nodes take the static shifts array current at this moment, so the pair mixes with
        // whatever table initNodes or initTables left there last; a later table swap does not
        // affect them.
        ChainLink n = StringTable.link(newNode(s1), newNode(s2));
        if (o != null) {
            // Appended after the pair is built, so payloads grows only when the node construction
            // and the link call have returned without throwing.
            payloads.addElement(o);
        }
        return n;
    }


    // Returns a preset node when the mixed seed indexes one, otherwise registers a new node.
    static ChainLink lookup(long seed) {
        // Mixes the seed with the current static table, not with any node's own table, and keeps
        // bits 52 to 63. The index is therefore always between 0 and 4095, and replacing shifts in
        // initTables changes which node a given seed selects.
        int index = (int) mix(seed, mixOffset, 63, shifts, bitMasks);
        // Bounded by nodeCount rather than by nodes.size(), so nodes appended by earlier misses
        // stay out of reach until rebuild raises the count. A miss always appends a fresh node, so
        // calling lookup twice with the same missing seed appends two separate nodes.
        if (index < nodeCount) {
            // Returns the node at that sorted position; its own state is not compared with the
            // seed, so many different seeds map to the same stored node.
            return (ChainLink) nodes.elementAt(index);
        }
        // The size is checked before the append. With 1812 preset nodes the first copy happens
        // when the size reaches 1920, that is after 108 appended nodes, then again at 2048, 2176
        // and every further 128. The node appended straight after a copy and the 127 after it hold
        // the new array.
        if (nodes.size() % cloneInterval == 0) {
            // clone yields a new array with equal entries, so mixing results do not change; only
            // the array object that the following nodes share differs from the one earlier nodes
            // hold.
            shifts = (int[]) shifts.clone();
        }
        // The new node captures shifts as it stands after the possible copy and starts with key 0
        // and no successor.
        BitMixHash node = new BitMixHash(seed);
        // Stored as well as returned, so the registry keeps every node created by a miss; it
        // becomes selectable by index only after rebuild.
        nodes.addElement(node);
        return node;
    }


    /**
     * Builds a node from the seed with the current shift table but, unlike lookup, never adds it
     * to the registry, so only the caller holds a reference to it.
     */
    private static ChainLink newNode(long seed) {
        return new BitMixHash(seed);
    }


    /**
     * Makes every registered node selectable by index, re-sorts the registry and finally calls
     * release on the given table. The argument must be non-null, or the last step throws
     * NullPointerException after the registry has already been changed.
     */
    static void rebuild(StringTable t) {
        // Taken before sorting; the count is the same either way, because sorting only moves nodes
        // and never adds or drops them.
        nodeCount = nodes.size();
        // Sorting places nodes appended by lookup among the preset ones by their top mixed byte,
        // so after rebuild a given index may select a different node than it did before.
        sortNodes();
        // Called last, so release runs only once the registry has been resized and reordered.
        t.release();
    }


    /**
     * Re-sorts the registry, installs a fixed 64-entry shift table for lookup and for nodes built
     * afterwards, then calls reset on the given table. Existing nodes keep the arrays they were
     * built with, so their hash codes, equality and sort order do not change; only lookup's index
     * and later nodes see the new table.
     */
    static void initTables(StringTable t) {
        // Sorting before the table is assigned gives the same order as sorting after it would,
        // because precedes mixes each node with its own rotations rather than with shifts.
        sortNodes();
        // A new array, not a copy, so no existing node shares it. Its length is wordBits because
        // mix loops over rotations.length while indexing bitMasks, which has exactly 64 entries.
        shifts = new int[wordBits];
        // A negative entry moves that bit towards the high end by its magnitude and a positive one
        // towards bit 0, as handled in mix. All 64 entries here have magnitude at most 58, below
        // 64, so Java's masking of long shift counts to their low 6 bits never alters them.
        shifts[0] = -53;
        shifts[1] = -3;
        shifts[2] = -58;
        shifts[3] = -6;
        shifts[4] = 3;
        shifts[5] = -42;
        shifts[6] = -12;
        shifts[7] = -13;
        shifts[8] = -13;
        shifts[9] = 6;
        shifts[10] = -42;
        shifts[11] = -19;
        shifts[12] = -25;
        shifts[13] = -30;
        shifts[14] = -20;
        shifts[15] = -48;
        shifts[16] = -39;
        shifts[17] = -12;
        shifts[18] = 12;
        shifts[19] = -32;
        shifts[20] = 13;
        shifts[21] = 13;
        shifts[22] = -22;
        shifts[23] = -12;
        shifts[24] = -38;
        shifts[25] = -16;
        shifts[26] = -13;
        shifts[27] = -21;
        shifts[28] = -18;
        shifts[29] = 12;
        shifts[30] = 19;
        shifts[31] = -27;
        shifts[32] = -8;
        shifts[33] = -17;
        shifts[34] = 20;
        shifts[35] = 12;
        shifts[36] = -6;
        shifts[37] = 25;
        shifts[38] = -18;
        shifts[39] = 13;
        shifts[40] = 8;
        shifts[41] = 16;
        shifts[42] = 6;
        shifts[43] = 30;
        shifts[44] = 22;
        shifts[45] = -4;
        shifts[46] = 18;
        shifts[47] = 42;
        shifts[48] = 21;
        shifts[49] = 4;
        shifts[50] = 17;
        shifts[51] = 32;
        shifts[52] = 42;
        shifts[53] = 53;
        shifts[54] = -5;
        shifts[55] = 39;
        shifts[56] = 18;
        shifts[57] = -4;
        shifts[58] = 27;
        shifts[59] = 5;
        shifts[60] = 58;
        shifts[61] = 4;
        shifts[62] = 38;
        shifts[63] = 48;
        // Runs only after all 64 entries are assigned, so any lookup or node construction that
        // happens during reset sees the complete new table.
        t.reset();
    }


    /**
     * Private, so nodes come only from newNode, lookup and initNodes. key starts at 0 and next at
     * null, so a fresh node is an unkeyed chain of one.
     */
    private BitMixHash(long seed) {
        state = seed;
        // Keeps a reference to the current static table for the node's whole life; later
        // assignments to shifts do not reach it.
        rotations = shifts;
        // Held alongside rotations so that every mix call made for this node receives both tables
        // from the node itself.
        masks = bitMasks;
    }


    /**
     * Returns bits 8 to 55 of this node's mixed state, a 48-bit value between 0 and 2^48 - 1, and
     * then advances this node and every node after it. The value is taken from the state before
     * the update, so the first call on a fresh node returns the mix of its seed.
     */
    public long next(long l) {
        // With max 55, mix shifts left by 8 to drop bits 56 to 63, then with min 8 shifts right
        // without sign by 16 to drop bits 0 to 7, so the result is never negative.
        long v = mix(state, 8, 55, rotations, masks);
        // XORs both the argument and the key into the state. Because x ^ y ^ y equals x, two calls
        // with the same argument and key return the state to where it was.
        state ^= l ^ key;
        // Each later node receives the same argument, not this node's output, and its return value
        // is dropped; only the head's value reaches the caller. The forwarding is recursive, one
        // stack frame per link.
        if (next != null) {
            next.next(l);
        }
        return v;
    }


    /**
     * Takes effect from the next call of next onward; the current state is untouched, so the value
     * the next call returns does not depend on the new key.
     */
    public void setKey(long l) {
        key = l;
    }


    /**
     * Appends s after the last node of the chain by following next links recursively, one stack
     * frame per existing link. Passing the node itself does nothing, and since the walk stops on
     * reaching s, linking a node that is already further down this chain leaves the chain
     * unchanged.
     */
    public void link(ChainLink s) {
        // Identity test, not equals: two distinct nodes whose mixed states compare equal can still
        // be linked.
        if (this != s) {
            // Only the last node takes s; any node that already has a successor passes s on
            // instead, so existing links are never replaced.
            if (next == null) {
                next = s;
            } else {
                // Delegates to the following node, so the identity check against s is repeated at
                // every position down the chain.
                next.link(s);
            }
        }
    }


    /**
     * Low 8 bits of the mixed state: min 0 and max 7 give a left shift of 56 and an unsigned right
     * shift of 56, so every hash code lies between 0 and 255. Nodes equal under equals match in
     * bits 0 to 55 and so share these bits too. The value changes whenever next changes the state.
     */
    public int hashCode() {
        return (int) mix(state, 0, 7, rotations, masks);
    }


    /**
     * Two nodes are equal when bits 0 to 55 of their mixed states match, each side mixed with its
     * own table; the top 8 bits, which precedes uses, play no part. Different states can therefore
     * compare equal, and any object that is not a BitMixHash compares unequal.
     */
    public boolean equals(Object o) {
        // Identity fast path; it also makes a node equal to itself without mixing.
        if (this == o) {
            return true;
        }
        if (o instanceof BitMixHash) {
            // min 0 and max 55 give a left shift of 8 and an unsigned right shift of 8, keeping
            // the low 56 bits as a non-negative value.
            long h1 = mix(state, 0, 55, rotations, masks);
            BitMixHash a = (BitMixHash) o;
            // The other node is mixed with its own rotations, so two nodes with the same state but
            // tables of different content can differ; arrays made by clone have equal content and
            // do not cause this.
            if (h1 != mix(a.state, 0, 55, a.rotations, a.masks)) {
                return false;
            }
            return true;
        }
        return false;
    }


    /**
     * Comparison used by mergeRange: it returns false only when this node's top mixed byte is
     * greater than the other node's. Equal bytes return true, so the merge takes the left element
     * first and nodes with equal keys keep their earlier relative order.
     */
    public boolean precedes(ChainLink s) {
        // Identity returns true without mixing, matching the tie rule below.
        if (this == s) {
            return true;
        }
        if (s instanceof BitMixHash) {
            // min 56 and max 63 give no left shift and an unsigned right shift of 56, leaving the
            // top byte as a value from 0 to 255.
            long h3 = mix(state, 56, 63, rotations, masks);
            BitMixHash l = (BitMixHash) s;
            // Both operands lie between 0 and 255, so the difference lies between -255 and 255 and
            // cannot overflow.
            if (h3 - mix(l.state, 56, 63, l.rotations, l.masks) > 0L) {
                return false;
            }
            return true;
        } else {
            // Any other ChainLink type is treated as never coming after this node. The registry
            // only ever holds BitMixHash nodes, so sorting does not reach this branch.
            return true;
        }
    }


    /**
     * Returns the node's own array, not a copy, so a write through it changes the mixing of this
     * node and of every other node built with the same array object.
     */
    public int[] getRotations() {
        return rotations;
    }


    /**
     * Bits 0 to n-1 of the mixed state, right-aligned, for n from 1 to 64. For n = 8 it gives the
     * same value as hashCode, as a long.
     */
    private long hashPrefix(int n) {
        return mix(state, 0, n - 1, rotations, masks);
    }


    /**
     * Bits min to max of the mixed state, right-aligned, under the same bounds as mix: min no
     * greater than max and max at most 63.
     */
    private long hashRange(int min, int max) {
        return mix(state, min, max, rotations, masks);
    }


    // Moves every set bit of seed by its per-bit shift, then keeps only bits min..max.
    private static long mix(long seed, int min, int max, int[] rotations, long[] masks) {
        // Starts empty; set bits of the seed are placed into it one at a time, and a clear bit
        // adds nothing whatever its shift entry says.
        long hash = 0L;
        // The loop length comes from the given table while bits are tested against the static
        // bitMasks, so a table longer than 64 entries would index past bitMasks; every table this
        // class assigns has exactly 64.
        int n = rotations.length;
        for (int i = 0; i < n; i++) {
            // Isolates bit i of the seed as a one-bit long, still at position i, or 0 when that
            // bit is clear.
            long b = seed & bitMasks[i];
            int r = rotations[i];
            if (b != 0L) {
                // A positive entry moves the bit down: with r = 3, bit 10 lands on bit 7, while
                // bit 2 falls off the low end and is lost.
                if (r > 0) {
                    b >>>= r;
                } else if (r < 0) {
                    // ~r + 1 equals -r in two's complement, so r = -5 moves bit 10 up to bit 15; a
                    // bit pushed beyond bit 63 is lost. An entry of 0 leaves the bit where it is.
                    b <<= ~r + 1;
                }
                // OR merges the moved bits, so two source bits landing on the same position give
                // one set bit, and different seeds can produce the same mix.
                hash |= b;
            }
        }
        // Left shift that puts bit max at bit 63 and drops every bit above it; for max 63 it is 0
        // and no shift is made.
        int maxL = 64 - 1 - max;
        if (maxL > 0) {
            hash <<= maxL;
        }
        // Right shift that brings bit min, now sitting at min + maxL, down to bit 0. It is
        // unsigned, so the result is non-negative except when min is 0 and max is 63, where
        // neither shift runs and the full 64-bit value, sign bit included, is returned.
        int minR = min + 64 - 1 - max;
        if (minR > 0) {
            hash >>>= minR;
        }
        // Worked case for lookup: min 52 and max 63 give maxL = 0 and minR = 52, leaving the top
        // 12 bits as a value from 0 to 4095.
        return hash;
    }


    /**
     * Stable top-down merge sort of the registry in place, ordered by precedes. The scratch vector
     * source has the same size as the registry and is overwritten range by range inside mergeRange
     * before each merge writes back into nodes.
     */
    private static void sortNodes() {
        int n = nodes.size();
        // Filled to full size below because mergeRange writes with setElementAt, which only
        // replaces existing slots; a vector with capacity but no elements would throw on the first
        // write. Its starting contents are irrelevant.
        Vector source = new Vector(n);
        for (int i = 0; i < n; i++) {
            source.addElement(nodes.elementAt(i));
        }
        // For an empty registry the bounds are 0 and -1, so sortRange does nothing; a single node
        // likewise stays in place.
        sortRange(0, nodes.size() - 1, nodes, source, 0);
    }


    /**
     * Sorts target[l..r] by splitting at the midpoint, sorting each half and merging them. level
     * counts nesting depth, and once it reaches maxDepth the halves are no longer sorted before
     * the merge.
     */
    private static void sortRange(int l, int r, Vector target, Vector source, int level) {
        if (l < r) {
            // Computed as l + (r - l) / 2 rather than (l + r) / 2 so the sum cannot overflow; for
            // l = 0 and r = 4 it gives m = 2, halves 0..2 and 3..4.
            int m = l + (r - l) / 2;
            // Incremented once per call and passed down by value, so both halves of a range see
            // the same depth and siblings do not affect each other's count.
            level++;
            // At level 17 the halves are merged as they stand; merging runs that are not sorted
            // leaves the range only partly ordered.
            if (level < maxDepth) {
                sortRange(l, m, target, source, level);
                sortRange(m + 1, r, target, source, level);
            }
            // Runs on every range of two or more elements, including those whose halves were not
            // sorted because of the depth limit.
            mergeRange(l, m, r, target, source);
        }
    }


    /**
     * Merges the adjacent sorted runs target[l..m] and target[m+1..r] into target[l..r], using
     * source as a snapshot of that range. The parameter l itself serves as the cursor into the
     * left run, p marks the next output slot and q the cursor into the right run.
     */
    private static void mergeRange(int l, int m, int r, Vector target, Vector source) {
        int p = l;
        int q = m + 1;
        // The snapshot is needed because writing output into target overwrites slots whose
        // elements may not have been read yet.
        for (int i = l; i <= r; i++) {
            source.setElementAt(target.elementAt(i), i);
        }
        // Continues while both runs have elements; for a range of two, with m = l and q = r, at
        // most two passes run.
        while (l <= m && q <= r) {
            ChainLink s;
            // Takes the left element whenever it precedes the right one, ties included, which
            // keeps the merge stable.
            if (((ChainLink) source.elementAt(l)).precedes((ChainLink) source.elementAt(q))) {
                s = (ChainLink) source.elementAt(l);
                l++;
            } else {
                s = (ChainLink) source.elementAt(q);
                q++;
            }
            // p never passes q, so the slot written here has already been copied into source and
            // its old element is not lost.
            target.setElementAt(s, p);
            p++;
        }
        // Copies what remains of the left run; leftover right elements already sit in their final
        // slots, because p has caught up with q there. Example with left run [A, C] and right run
        // [B], ordered A, B, C: A and then B are taken above, and this loop copies C into the last
        // slot.
        while (l <= m) {
            target.setElementAt(source.elementAt(l), p);
            p++;
            l++;
        }
    }


    /**
     * Installs the first shift table and appends the preset nodes in a fixed order, copying the
     * table at set points so that each stretch of nodes holds its own array object, and finally
     * installs a different table for everything built later. It appends 1812 nodes in 14
     * stretches; only the static block calls it, before nodeCount is recorded and the registry
     * sorted.
     */
    private static void initNodes() {
        // First table: every preset node receives either this array or a copy of it, so all preset
        // nodes mix with the same entries. It has 64 entries, matching bitMasks, each with
        // magnitude at most 52.
        shifts = new int[]{-3, -32, -2, 3, 2, -52, -12, -31, -40, -20,
                -16, -34, -8, -23, -28, -31, -12, -37, 12, -44,
                8, -28, -21, -33, -38, -6, 16, -10, 12, 20,
                -4, 6, -12, 32, 4, -15, 23, 10, 31, -16,
                -21, -11, 28, 21, 12, 34, 31, -11, 40, 28,
                15, -8, 11, -7, 37, 16, 33, 52, 11, 8,
                7, 21, 38, 44};
        // First of 142 nodes holding the original array. The order of these literals matters only
        // until sortNodes reorders the registry at the end of the static block.
        nodes.addElement(new BitMixHash(1605541398206081464L));
        nodes.addElement(new BitMixHash(-5750301686561267891L));
        nodes.addElement(new BitMixHash(4817231144454510003L));
        nodes.addElement(new BitMixHash(1969946997692150755L));
        nodes.addElement(new BitMixHash(-9150465395183519413L));
        nodes.addElement(new BitMixHash(3014426759166709867L));
        nodes.addElement(new BitMixHash(5476310152758412650L));
        nodes.addElement(new BitMixHash(-710755044188334700L));
        nodes.addElement(new BitMixHash(2489339576522183030L));
        nodes.addElement(new BitMixHash(-3120146360207921483L));
        nodes.addElement(new BitMixHash(3983519694048929687L));
        nodes.addElement(new BitMixHash(8558795858398208181L));
        nodes.addElement(new BitMixHash(-2355262600161379484L));
        nodes.addElement(new BitMixHash(7247385245301628068L));
        nodes.addElement(new BitMixHash(5490816304744787378L));
        nodes.addElement(new BitMixHash(7290609003054979099L));
        nodes.addElement(new BitMixHash(-2866110732898483894L));
        nodes.addElement(new BitMixHash(-6641885688193800914L));
        nodes.addElement(new BitMixHash(-944657165914376089L));
        nodes.addElement(new BitMixHash(2669905912813145951L));
        nodes.addElement(new BitMixHash(-6736725285248743042L));
        nodes.addElement(new BitMixHash(4989897659169242069L));
        nodes.addElement(new BitMixHash(6825577049503311278L));
        nodes.addElement(new BitMixHash(7394134652460090376L));
        nodes.addElement(new BitMixHash(-6032577807916751250L));
        nodes.addElement(new BitMixHash(1588241597464026709L));
        nodes.addElement(new BitMixHash(-4292645763292550409L));
        nodes.addElement(new BitMixHash(-5615137439007886692L));
        nodes.addElement(new BitMixHash(-1803364756004034432L));
        nodes.addElement(new BitMixHash(-3102828152605582847L));
        nodes.addElement(new BitMixHash(7247647557000121860L));
        nodes.addElement(new BitMixHash(6690756324565228253L));
        nodes.addElement(new BitMixHash(7326754176162553158L));
        nodes.addElement(new BitMixHash(7049400350778798710L));
        nodes.addElement(new BitMixHash(5914647347030073401L));
        nodes.addElement(new BitMixHash(9153477216180113266L));
        nodes.addElement(new BitMixHash(5585857050460746109L));
        nodes.addElement(new BitMixHash(-5906868575300331908L));
        nodes.addElement(new BitMixHash(7742132023737412381L));
        nodes.addElement(new BitMixHash(-7016959591974998911L));
        nodes.addElement(new BitMixHash(-6494197976349512743L));
        nodes.addElement(new BitMixHash(8390038258853706957L));
        nodes.addElement(new BitMixHash(-2105081720280050475L));
        nodes.addElement(new BitMixHash(4471217186433945320L));
        nodes.addElement(new BitMixHash(-548020353543961246L));
        nodes.addElement(new BitMixHash(-6673332507513745536L));
        nodes.addElement(new BitMixHash(-6467553616722170443L));
        nodes.addElement(new BitMixHash(6707891765467595337L));
        nodes.addElement(new BitMixHash(-2669174389855010256L));
        nodes.addElement(new BitMixHash(1661920765285363234L));
        nodes.addElement(new BitMixHash(-2709724157411270967L));
        nodes.addElement(new BitMixHash(-2652633937552606834L));
        nodes.addElement(new BitMixHash(8530567781958712916L));
        nodes.addElement(new BitMixHash(1982307459734258907L));
        nodes.addElement(new BitMixHash(240285086630416443L));
        nodes.addElement(new BitMixHash(3618282080776290848L));
        nodes.addElement(new BitMixHash(-8730532183140387496L));
        nodes.addElement(new BitMixHash(185569239455714460L));
        nodes.addElement(new BitMixHash(-5420458037860379183L));
        nodes.addElement(new BitMixHash(-3424889630922433250L));
        nodes.addElement(new BitMixHash(2856321517346847694L));
        nodes.addElement(new BitMixHash(-3243850346362789475L));
        nodes.addElement(new BitMixHash(2490522901621178129L));
        nodes.addElement(new BitMixHash(4592624193028464026L));
        nodes.addElement(new BitMixHash(995643091122736398L));
        nodes.addElement(new BitMixHash(-4564878479847676852L));
        nodes.addElement(new BitMixHash(4106690517318363828L));
        nodes.addElement(new BitMixHash(-8106152252046053000L));
        nodes.addElement(new BitMixHash(3838282004338061013L));
        nodes.addElement(new BitMixHash(238188805758545086L));
        nodes.addElement(new BitMixHash(-1068044385665560048L));
        nodes.addElement(new BitMixHash(-5474451698071028003L));
        nodes.addElement(new BitMixHash(1722212695286717891L));
        nodes.addElement(new BitMixHash(-3925127332295275720L));
        nodes.addElement(new BitMixHash(25762807012771946L));
        nodes.addElement(new BitMixHash(6636828157941991852L));
        nodes.addElement(new BitMixHash(-7554009414053246750L));
        nodes.addElement(new BitMixHash(-6265332431369663428L));
        nodes.addElement(new BitMixHash(-2373246939920984842L));
        nodes.addElement(new BitMixHash(2225150233217340103L));
        nodes.addElement(new BitMixHash(-2551866177947130740L));
        nodes.addElement(new BitMixHash(1858777198865376265L));
        nodes.addElement(new BitMixHash(-1218134224806046176L));
        nodes.addElement(new BitMixHash(7170959143550431771L));
        nodes.addElement(new BitMixHash(-919143015299036946L));
        nodes.addElement(new BitMixHash(-2679831484526304244L));
        nodes.addElement(new BitMixHash(-6163859551413781330L));
        nodes.addElement(new BitMixHash(6534039492981564574L));
        nodes.addElement(new BitMixHash(2489931061363798973L));
        nodes.addElement(new BitMixHash(8411989792926218608L));
        nodes.addElement(new BitMixHash(4966773426482023717L));
        nodes.addElement(new BitMixHash(6895612974845002129L));
        nodes.addElement(new BitMixHash(885597329023196481L));
        nodes.addElement(new BitMixHash(7659588819179727267L));
        nodes.addElement(new BitMixHash(-7500039109403494485L));
        nodes.addElement(new BitMixHash(7219020957168988398L));
        nodes.addElement(new BitMixHash(8238471688938883173L));
        nodes.addElement(new BitMixHash(7407942243816179135L));
        nodes.addElement(new BitMixHash(-1920320700148463007L));
        nodes.addElement(new BitMixHash(6306386552497511037L));
        nodes.addElement(new BitMixHash(172299193780795495L));
        nodes.addElement(new BitMixHash(-1932213484145827011L));
        nodes.addElement(new BitMixHash(7587855207492642029L));
        nodes.addElement(new BitMixHash(2787405116640126503L));
        nodes.addElement(new BitMixHash(2890189553511114191L));
        nodes.addElement(new BitMixHash(7125450248867010119L));
        nodes.addElement(new BitMixHash(-5814896452160279216L));
        nodes.addElement(new BitMixHash(6155985377291305288L));
        nodes.addElement(new BitMixHash(2261806650034328799L));
        nodes.addElement(new BitMixHash(7247220331302173320L));
        nodes.addElement(new BitMixHash(-160073234353574606L));
        nodes.addElement(new BitMixHash(-4174086748940083092L));
        nodes.addElement(new BitMixHash(5194366029195347578L));
        nodes.addElement(new BitMixHash(7618369056111212244L));
        nodes.addElement(new BitMixHash(2571874489921559745L));
        nodes.addElement(new BitMixHash(2175310469237195491L));
        nodes.addElement(new BitMixHash(-2570691972379198799L));
        nodes.addElement(new BitMixHash(-2908084781530777867L));
        nodes.addElement(new BitMixHash(7151276951616084690L));
        nodes.addElement(new BitMixHash(-1011236143781860907L));
        nodes.addElement(new BitMixHash(-6479276355304393864L));
        nodes.addElement(new BitMixHash(-2361977271073758836L));
        nodes.addElement(new BitMixHash(2894113987832833875L));
        nodes.addElement(new BitMixHash(8919387977779199757L));
        nodes.addElement(new BitMixHash(678355164922763232L));
        nodes.addElement(new BitMixHash(333419679466307295L));
        nodes.addElement(new BitMixHash(1442447455647967746L));
        nodes.addElement(new BitMixHash(-17135884710119899L));
        nodes.addElement(new BitMixHash(-4463274972486568913L));
        nodes.addElement(new BitMixHash(689796694472943563L));
        nodes.addElement(new BitMixHash(-240472682314759827L));
        nodes.addElement(new BitMixHash(6123432160682275309L));
        nodes.addElement(new BitMixHash(2491514532829263984L));
        nodes.addElement(new BitMixHash(-476770916626076419L));
        nodes.addElement(new BitMixHash(-7068890998813958162L));
        nodes.addElement(new BitMixHash(7543873550064055001L));
        nodes.addElement(new BitMixHash(3310427346475065091L));
        nodes.addElement(new BitMixHash(898339781450562016L));
        nodes.addElement(new BitMixHash(-1541332300265849069L));
        nodes.addElement(new BitMixHash(8285121925121554667L));
        nodes.addElement(new BitMixHash(-239621717210211242L));
        nodes.addElement(new BitMixHash(7960358783649638573L));
        // Copy with equal entries; the 142 nodes above keep the first array object and the next
        // 130 nodes hold this one.
        shifts = (int[]) shifts.clone();
        nodes.addElement(new BitMixHash(-5712032994516013085L));
        nodes.addElement(new BitMixHash(3374132283687465016L));
        nodes.addElement(new BitMixHash(3880342693646946821L));
        nodes.addElement(new BitMixHash(7865922878305937057L));
        nodes.addElement(new BitMixHash(2543971346969713113L));
        nodes.addElement(new BitMixHash(751976255794662032L));
        nodes.addElement(new BitMixHash(9001454513107466211L));
        nodes.addElement(new BitMixHash(-1792158360177490985L));
        nodes.addElement(new BitMixHash(-9016413019919443584L));
        nodes.addElement(new BitMixHash(-2385211203216082501L));
        nodes.addElement(new BitMixHash(1314566365935808310L));
        nodes.addElement(new BitMixHash(4113743989717442466L));
        nodes.addElement(new BitMixHash(2686945175543807052L));
        nodes.addElement(new BitMixHash(498428661707446967L));
        nodes.addElement(new BitMixHash(-6695630725634583165L));
        nodes.addElement(new BitMixHash(-5699220196450683574L));
        nodes.addElement(new BitMixHash(8642950208237208100L));
        nodes.addElement(new BitMixHash(805563005827620168L));
        nodes.addElement(new BitMixHash(532068243923067802L));
        nodes.addElement(new BitMixHash(3070281909456414272L));
        nodes.addElement(new BitMixHash(6226041075893537154L));
        nodes.addElement(new BitMixHash(3718662013630247053L));
        nodes.addElement(new BitMixHash(1100074742575908904L));
        nodes.addElement(new BitMixHash(6870849467656423046L));
        nodes.addElement(new BitMixHash(3970356426415197494L));
        nodes.addElement(new BitMixHash(-8568995263806729650L));
        nodes.addElement(new BitMixHash(-1316995693711111474L));
        nodes.addElement(new BitMixHash(5166397364099038867L));
        nodes.addElement(new BitMixHash(73675215108505725L));
        nodes.addElement(new BitMixHash(8275570090237350901L));
        nodes.addElement(new BitMixHash(3879888496368117146L));
        nodes.addElement(new BitMixHash(-579921802237008962L));
        nodes.addElement(new BitMixHash(-8252869352140810062L));
        nodes.addElement(new BitMixHash(3129267374722404924L));
        nodes.addElement(new BitMixHash(422672422051472005L));
        nodes.addElement(new BitMixHash(3840113831787689305L));
        nodes.addElement(new BitMixHash(-129532011398194042L));
        nodes.addElement(new BitMixHash(136648772995292708L));
        nodes.addElement(new BitMixHash(3602570766252220887L));
        nodes.addElement(new BitMixHash(3820650429544969872L));
        nodes.addElement(new BitMixHash(-7907656751231042656L));
        nodes.addElement(new BitMixHash(7600771533387160663L));
        nodes.addElement(new BitMixHash(-9054725511116373037L));
        nodes.addElement(new BitMixHash(-1453779256641946188L));
        nodes.addElement(new BitMixHash(-795491881461648857L));
        nodes.addElement(new BitMixHash(-7502466602568942485L));
        nodes.addElement(new BitMixHash(-233508482379882288L));
        nodes.addElement(new BitMixHash(-3415658805875604955L));
        nodes.addElement(new BitMixHash(-6931541199875605234L));
        nodes.addElement(new BitMixHash(-5398559854289170131L));
        nodes.addElement(new BitMixHash(-474865565199446134L));
        nodes.addElement(new BitMixHash(6907911815563256264L));
        nodes.addElement(new BitMixHash(8636194808795628068L));
        nodes.addElement(new BitMixHash(-1752891773268497916L));
        nodes.addElement(new BitMixHash(3225496689228324045L));
        nodes.addElement(new BitMixHash(3503719323464571353L));
        nodes.addElement(new BitMixHash(6569751805403034879L));
        nodes.addElement(new BitMixHash(-4045826317115330803L));
        nodes.addElement(new BitMixHash(-4269418778777601593L));
        nodes.addElement(new BitMixHash(-2206083133416201540L));
        nodes.addElement(new BitMixHash(6837259532037909986L));
        nodes.addElement(new BitMixHash(-2744464067855013367L));
        nodes.addElement(new BitMixHash(-6510276479405601522L));
        nodes.addElement(new BitMixHash(5720823995664278018L));
        nodes.addElement(new BitMixHash(-1381250076519402415L));
        nodes.addElement(new BitMixHash(-7848990073628858270L));
        nodes.addElement(new BitMixHash(1969344320781982982L));
        nodes.addElement(new BitMixHash(7908308990230263043L));
        nodes.addElement(new BitMixHash(-5084928507763146809L));
        nodes.addElement(new BitMixHash(-8227266965527759842L));
        nodes.addElement(new BitMixHash(-7215768116618048623L));
        nodes.addElement(new BitMixHash(-9081464639143181430L));
        nodes.addElement(new BitMixHash(-3756245029865292793L));
        nodes.addElement(new BitMixHash(7799319004891419988L));
        nodes.addElement(new BitMixHash(-7409247959704024795L));
        nodes.addElement(new BitMixHash(-6330927026814711480L));
        nodes.addElement(new BitMixHash(-8811536215717312578L));
        nodes.addElement(new BitMixHash(-4639944411472049687L));
        nodes.addElement(new BitMixHash(1989545779213960273L));
        nodes.addElement(new BitMixHash(8167318800645985755L));
        nodes.addElement(new BitMixHash(-4148718876608310655L));
        nodes.addElement(new BitMixHash(-7463867204196481512L));
        nodes.addElement(new BitMixHash(937040447569251488L));
        nodes.addElement(new BitMixHash(-5214909918064164098L));
        nodes.addElement(new BitMixHash(-6784589074152575110L));
        nodes.addElement(new BitMixHash(6043307855613288444L));
        nodes.addElement(new BitMixHash(4786030158274279174L));
        nodes.addElement(new BitMixHash(-2275441271838646120L));
        nodes.addElement(new BitMixHash(-3074838846672237808L));
        nodes.addElement(new BitMixHash(9067349551716113848L));
        nodes.addElement(new BitMixHash(4328358791789940598L));
        nodes.addElement(new BitMixHash(-565740075124343114L));
        nodes.addElement(new BitMixHash(4176273269789498913L));
        nodes.addElement(new BitMixHash(-7731821744681231894L));
        nodes.addElement(new BitMixHash(-784810323154443503L));
        nodes.addElement(new BitMixHash(-2356754449697154742L));
        nodes.addElement(new BitMixHash(-5566388135437500586L));
        nodes.addElement(new BitMixHash(-2768980145117178604L));
        nodes.addElement(new BitMixHash(4141834447602805810L));
        nodes.addElement(new BitMixHash(605090286846845304L));
        nodes.addElement(new BitMixHash(5252179479790460544L));
        nodes.addElement(new BitMixHash(6943525908536898558L));
        nodes.addElement(new BitMixHash(8573283595318093656L));
        nodes.addElement(new BitMixHash(-8962899895321216074L));
        nodes.addElement(new BitMixHash(-577147565787617961L));
        nodes.addElement(new BitMixHash(-5343405109775446198L));
        nodes.addElement(new BitMixHash(4320093488114168105L));
        nodes.addElement(new BitMixHash(-3284503800738690930L));
        nodes.addElement(new BitMixHash(-8248233568128239036L));
        nodes.addElement(new BitMixHash(2752297699965070075L));
        nodes.addElement(new BitMixHash(-2347526217131414956L));
        nodes.addElement(new BitMixHash(-4226881948419992771L));
        nodes.addElement(new BitMixHash(538014472035819448L));
        nodes.addElement(new BitMixHash(-8107767609083584657L));
        nodes.addElement(new BitMixHash(-3610858467324931990L));
        nodes.addElement(new BitMixHash(-7000718633627992998L));
        nodes.addElement(new BitMixHash(-1819351927615134659L));
        nodes.addElement(new BitMixHash(-5362958869324106128L));
        nodes.addElement(new BitMixHash(5965499754433624290L));
        nodes.addElement(new BitMixHash(-3591785398358557647L));
        nodes.addElement(new BitMixHash(-9045107938292224814L));
        nodes.addElement(new BitMixHash(8494741115049844125L));
        nodes.addElement(new BitMixHash(-5402421277435173324L));
        nodes.addElement(new BitMixHash(-4924224195802082205L));
        nodes.addElement(new BitMixHash(6889299262710186613L));
        nodes.addElement(new BitMixHash(-5644604523650486848L));
        nodes.addElement(new BitMixHash(8633370007390852471L));
        nodes.addElement(new BitMixHash(-4869211217671982266L));
        nodes.addElement(new BitMixHash(7060271142859474287L));
        nodes.addElement(new BitMixHash(2730186473738243217L));
        // Third array object, held by the following 74 nodes; the 130 before it keep the second.
        shifts = (int[]) shifts.clone();
        nodes.addElement(new BitMixHash(-5727163640636232686L));
        nodes.addElement(new BitMixHash(-2964317202013150083L));
        nodes.addElement(new BitMixHash(8929489413341297690L));
        nodes.addElement(new BitMixHash(-938529482350341798L));
        nodes.addElement(new BitMixHash(2672060798556064149L));
        nodes.addElement(new BitMixHash(5298147742295499856L));
        nodes.addElement(new BitMixHash(-6977310552006883817L));
        nodes.addElement(new BitMixHash(7850286784777511664L));
        nodes.addElement(new BitMixHash(4895071078522435041L));
        nodes.addElement(new BitMixHash(2967516268469366571L));
        nodes.addElement(new BitMixHash(7783827004121960019L));
        nodes.addElement(new BitMixHash(1324729392893663579L));
        nodes.addElement(new BitMixHash(-2865841497868203427L));
        nodes.addElement(new BitMixHash(1064989194103295995L));
        nodes.addElement(new BitMixHash(-4462670146363469971L));
        nodes.addElement(new BitMixHash(-794432304845680017L));
        nodes.addElement(new BitMixHash(-7560189986073034924L));
        nodes.addElement(new BitMixHash(-2719714410346566689L));
        nodes.addElement(new BitMixHash(-688076431241239483L));
        nodes.addElement(new BitMixHash(-2835862223543367210L));
        nodes.addElement(new BitMixHash(5579150882786218052L));
        nodes.addElement(new BitMixHash(6403273177652670972L));
        nodes.addElement(new BitMixHash(-6057866893860411694L));
        nodes.addElement(new BitMixHash(9077403339150764757L));
        nodes.addElement(new BitMixHash(-8061206811236409299L));
        nodes.addElement(new BitMixHash(1790306514213351337L));
        nodes.addElement(new BitMixHash(6422450950196862414L));
        nodes.addElement(new BitMixHash(7949050506289609878L));
        nodes.addElement(new BitMixHash(-5432233454016731319L));
        nodes.addElement(new BitMixHash(-3866563275524461816L));
        nodes.addElement(new BitMixHash(6347551417819571825L));
        nodes.addElement(new BitMixHash(8041868727931979071L));
        nodes.addElement(new BitMixHash(-680803134712467272L));
        nodes.addElement(new BitMixHash(4423931464675944319L));
        nodes.addElement(new BitMixHash(-4566059365608102687L));
        nodes.addElement(new BitMixHash(-3291474395776533105L));
        nodes.addElement(new BitMixHash(6867840184914748148L));
        nodes.addElement(new BitMixHash(-5472341735248937251L));
        nodes.addElement(new BitMixHash(-4329550201590048864L));
        nodes.addElement(new BitMixHash(-3153981614461532096L));
        nodes.addElement(new BitMixHash(5592131734905555130L));
        nodes.addElement(new BitMixHash(-9071008890798225422L));
        nodes.addElement(new BitMixHash(-5394100582399245185L));
        nodes.addElement(new BitMixHash(-4048575050338599771L));
        nodes.addElement(new BitMixHash(3862351478034660904L));
        nodes.addElement(new BitMixHash(-1430052982341535286L));
        nodes.addElement(new BitMixHash(-793216092686289261L));
        nodes.addElement(new BitMixHash(8399400413990505286L));
        nodes.addElement(new BitMixHash(4997151003586654268L));
        nodes.addElement(new BitMixHash(-5345423707583263011L));
        nodes.addElement(new BitMixHash(-8981190071962368809L));
        nodes.addElement(new BitMixHash(4389394766564510531L));
        nodes.addElement(new BitMixHash(-5885595491627289003L));
        nodes.addElement(new BitMixHash(4197374038445351663L));
        nodes.addElement(new BitMixHash(7611943580700929852L));
        nodes.addElement(new BitMixHash(-6731867360201051553L));
        nodes.addElement(new BitMixHash(384694124253722975L));
        nodes.addElement(new BitMixHash(-4900025920759506L));
        nodes.addElement(new BitMixHash(2958201997958806098L));
        nodes.addElement(new BitMixHash(-3395671844843929213L));
        nodes.addElement(new BitMixHash(2543763356239462588L));
        nodes.addElement(new BitMixHash(8796911065669611551L));
        nodes.addElement(new BitMixHash(-8751685496567882600L));
        nodes.addElement(new BitMixHash(-3966525104025456366L));
        nodes.addElement(new BitMixHash(7690185731679280962L));
        nodes.addElement(new BitMixHash(-6713501271566743214L));
        nodes.addElement(new BitMixHash(-3074650879770083006L));
        nodes.addElement(new BitMixHash(6506996877626500098L));
        nodes.addElement(new BitMixHash(1770765744484542519L));
        nodes.addElement(new BitMixHash(-7819955964584434482L));
        nodes.addElement(new BitMixHash(7176422411840442560L));
        nodes.addElement(new BitMixHash(6666674450718485032L));
        nodes.addElement(new BitMixHash(8434972883395943339L));
        nodes.addElement(new BitMixHash(4464871596127739456L));
        // Fourth array object, held by the next 210 nodes, the longest stretch in this method.
        shifts = (int[]) shifts.clone();
        nodes.addElement(new BitMixHash(-5381549674737702909L));
        nodes.addElement(new BitMixHash(4535655252637416828L));
        nodes.addElement(new BitMixHash(8618192077810195342L));
        nodes.addElement(new BitMixHash(637009881649372831L));
        nodes.addElement(new BitMixHash(4717096442909862276L));
        nodes.addElement(new BitMixHash(-5699396248159015816L));
        nodes.addElement(new BitMixHash(3405343913610462049L));
        nodes.addElement(new BitMixHash(-4313435442458414513L));
        nodes.addElement(new BitMixHash(213562681577132064L));
        nodes.addElement(new BitMixHash(-5882393643870230666L));
        nodes.addElement(new BitMixHash(-2833146627374091791L));
        nodes.addElement(new BitMixHash(-6534842371059724522L));
        nodes.addElement(new BitMixHash(8046151426442299507L));
        nodes.addElement(new BitMixHash(6338634483570735607L));
        nodes.addElement(new BitMixHash(6179878029790162930L));
        nodes.addElement(new BitMixHash(-7348377991214496661L));
        nodes.addElement(new BitMixHash(7758894409144863435L));
        nodes.addElement(new BitMixHash(-3073808550786704914L));
        nodes.addElement(new BitMixHash(8163718037369183364L));
        nodes.addElement(new BitMixHash(-8231215590260408558L));
        nodes.addElement(new BitMixHash(3637645612966195916L));
        nodes.addElement(new BitMixHash(7697852746055770487L));
        nodes.addElement(new BitMixHash(-7335407119283550881L));
        nodes.addElement(new BitMixHash(4343482165936403036L));
        nodes.addElement(new BitMixHash(4406620924537171199L));
        nodes.addElement(new BitMixHash(41802545064371206L));
        nodes.addElement(new BitMixHash(8523671645029301876L));
        nodes.addElement(new BitMixHash(5231774423465884694L));
        nodes.addElement(new BitMixHash(1494610324259964011L));
        nodes.addElement(new BitMixHash(6123073915939662267L));
        nodes.addElement(new BitMixHash(-3474034410127884743L));
        nodes.addElement(new BitMixHash(-8084897613238505671L));
        nodes.addElement(new BitMixHash(1633095069205316440L));
        nodes.addElement(new BitMixHash(1179809497474285406L));
        nodes.addElement(new BitMixHash(2770016575921713767L));
        nodes.addElement(new BitMixHash(2832917389986801513L));
        nodes.addElement(new BitMixHash(169286533069028984L));
        nodes.addElement(new BitMixHash(-3122477329746929375L));
        nodes.addElement(new BitMixHash(-2909968376466658284L));
        nodes.addElement(new BitMixHash(-1609842193273267761L));
        nodes.addElement(new BitMixHash(3791859417623360878L));
        nodes.addElement(new BitMixHash(5523751154513361970L));
        nodes.addElement(new BitMixHash(-9073150017588776764L));
        nodes.addElement(new BitMixHash(-6680272967176993698L));
        nodes.addElement(new BitMixHash(-3433530366768648161L));
        nodes.addElement(new BitMixHash(6327028684189024840L));
        nodes.addElement(new BitMixHash(8403786589668527739L));
        nodes.addElement(new BitMixHash(-4632652102799590554L));
        nodes.addElement(new BitMixHash(4692819406696452309L));
        nodes.addElement(new BitMixHash(-6933101146902702837L));
        nodes.addElement(new BitMixHash(5589135836935480502L));
        nodes.addElement(new BitMixHash(5495161490199536868L));
        nodes.addElement(new BitMixHash(5252598330109268694L));
        nodes.addElement(new BitMixHash(-4383229331800587015L));
        nodes.addElement(new BitMixHash(8470253076969169160L));
        nodes.addElement(new BitMixHash(-6159198820725981962L));
        nodes.addElement(new BitMixHash(-6972035849551932369L));
        nodes.addElement(new BitMixHash(-2962937529191318230L));
        nodes.addElement(new BitMixHash(-4617713243789574926L));
        nodes.addElement(new BitMixHash(7313392044917989762L));
        nodes.addElement(new BitMixHash(2853943490294667378L));
        nodes.addElement(new BitMixHash(-6467292832199059639L));
        nodes.addElement(new BitMixHash(6149849356494536604L));
        nodes.addElement(new BitMixHash(3433674933172087268L));
        nodes.addElement(new BitMixHash(3388061902464994024L));
        nodes.addElement(new BitMixHash(-781909643373555761L));
        nodes.addElement(new BitMixHash(-2218064103259749250L));
        nodes.addElement(new BitMixHash(630305432193856913L));
        nodes.addElement(new BitMixHash(-6680657439908547031L));
        nodes.addElement(new BitMixHash(-5617540710749151478L));
        nodes.addElement(new BitMixHash(6201993650131666679L));
        nodes.addElement(new BitMixHash(4532268301887636825L));
        nodes.addElement(new BitMixHash(-1757905378950331358L));
        nodes.addElement(new BitMixHash(5499102079163262592L));
        nodes.addElement(new BitMixHash(-1740557319373653633L));
        nodes.addElement(new BitMixHash(2123267320047166309L));
        nodes.addElement(new BitMixHash(5485620047638223329L));
        nodes.addElement(new BitMixHash(-7320636363832591526L));
        nodes.addElement(new BitMixHash(7114453204172554548L));
        nodes.addElement(new BitMixHash(2931394762670586004L));
        nodes.addElement(new BitMixHash(-8740370651274617952L));
        nodes.addElement(new BitMixHash(6624208444614810115L));
        nodes.addElement(new BitMixHash(2956768484534538205L));
        nodes.addElement(new BitMixHash(2514330435652209855L));
        nodes.addElement(new BitMixHash(8763270821977845840L));
        nodes.addElement(new BitMixHash(7827144524420282583L));
        nodes.addElement(new BitMixHash(7390456883797422663L));
        nodes.addElement(new BitMixHash(3284301138397182625L));
        nodes.addElement(new BitMixHash(-3377059581051491766L));
        nodes.addElement(new BitMixHash(4505010526603547751L));
        nodes.addElement(new BitMixHash(6048267703662304235L));
        nodes.addElement(new BitMixHash(-2756748907095013453L));
        nodes.addElement(new BitMixHash(-7383406156018223618L));
        nodes.addElement(new BitMixHash(3338068343003998303L));
        nodes.addElement(new BitMixHash(1997198267035144216L));
        nodes.addElement(new BitMixHash(6070673421809480061L));
        nodes.addElement(new BitMixHash(-4286129275637538430L));
        nodes.addElement(new BitMixHash(-3921046135005075642L));
        nodes.addElement(new BitMixHash(-8870893689368790960L));
        nodes.addElement(new BitMixHash(550655408053333795L));
        nodes.addElement(new BitMixHash(-3899788002512196954L));
        nodes.addElement(new BitMixHash(-557149789999654300L));
        nodes.addElement(new BitMixHash(652350252857176956L));
        nodes.addElement(new BitMixHash(-6200570325362645884L));
        nodes.addElement(new BitMixHash(1647699877430894546L));
        nodes.addElement(new BitMixHash(-8633109668278519207L));
        nodes.addElement(new BitMixHash(2583512782174620837L));
        nodes.addElement(new BitMixHash(-629769145961600270L));
        nodes.addElement(new BitMixHash(-5738903822776868284L));
        nodes.addElement(new BitMixHash(2178462618746113066L));
        nodes.addElement(new BitMixHash(-1434628243757318054L));
        nodes.addElement(new BitMixHash(-6140503641749574981L));
        nodes.addElement(new BitMixHash(5552895876793949817L));
        nodes.addElement(new BitMixHash(8428118865043944410L));
        nodes.addElement(new BitMixHash(3877773018975738697L));
        nodes.addElement(new BitMixHash(3219878237159101440L));
        nodes.addElement(new BitMixHash(-7704022438690879780L));
        nodes.addElement(new BitMixHash(4965539676430134489L));
        nodes.addElement(new BitMixHash(-5895111849582496969L));
        nodes.addElement(new BitMixHash(-2614266478055160968L));
        nodes.addElement(new BitMixHash(6443549491577899653L));
        nodes.addElement(new BitMixHash(-5156313322658395490L));
        nodes.addElement(new BitMixHash(3912356070951361524L));
        nodes.addElement(new BitMixHash(1730286258604543416L));
        nodes.addElement(new BitMixHash(636018009279133640L));
        nodes.addElement(new BitMixHash(8954122751070329225L));
        nodes.addElement(new BitMixHash(-8120628563213492700L));
        nodes.addElement(new BitMixHash(9098636185672362951L));
        nodes.addElement(new BitMixHash(-1361763669465670219L));
        nodes.addElement(new BitMixHash(8937836633875473522L));
        nodes.addElement(new BitMixHash(-8345071706275701518L));
        nodes.addElement(new BitMixHash(4480008531276056729L));
        nodes.addElement(new BitMixHash(-1489786317478214436L));
        nodes.addElement(new BitMixHash(-3542027944329418093L));
        nodes.addElement(new BitMixHash(9101678272596872404L));
        nodes.addElement(new BitMixHash(2125270729677631386L));
        nodes.addElement(new BitMixHash(-5168219031942168242L));
        nodes.addElement(new BitMixHash(7573160534712751127L));
        nodes.addElement(new BitMixHash(8172899830620622462L));
        nodes.addElement(new BitMixHash(5487187984756422348L));
        nodes.addElement(new BitMixHash(2421722122785356226L));
        nodes.addElement(new BitMixHash(-1196117759943726048L));
        nodes.addElement(new BitMixHash(-7011316093580468117L));
        nodes.addElement(new BitMixHash(5028449506069908179L));
        nodes.addElement(new BitMixHash(-8060290741324088780L));
        nodes.addElement(new BitMixHash(1990875024519191736L));
        nodes.addElement(new BitMixHash(-666191779141376439L));
        nodes.addElement(new BitMixHash(-4411063170326523876L));
        nodes.addElement(new BitMixHash(4391769550223387554L));
        nodes.addElement(new BitMixHash(-4955293941404755245L));
        nodes.addElement(new BitMixHash(-6836965578797995426L));
        nodes.addElement(new BitMixHash(5795841622538690260L));
        nodes.addElement(new BitMixHash(4783881734931700844L));
        nodes.addElement(new BitMixHash(2962738690127998888L));
        nodes.addElement(new BitMixHash(5828661855033614467L));
        nodes.addElement(new BitMixHash(-4614880835664464263L));
        nodes.addElement(new BitMixHash(-6771877303229401388L));
        nodes.addElement(new BitMixHash(7620891322168134687L));
        nodes.addElement(new BitMixHash(-1301803678823703541L));
        nodes.addElement(new BitMixHash(6450908500993690381L));
        nodes.addElement(new BitMixHash(4926100649998714702L));
        nodes.addElement(new BitMixHash(-6586626241339298935L));
        nodes.addElement(new BitMixHash(2593948508896349239L));
        nodes.addElement(new BitMixHash(5662841380953004376L));
        nodes.addElement(new BitMixHash(800908460683731715L));
        nodes.addElement(new BitMixHash(1579661776289976438L));
        nodes.addElement(new BitMixHash(-8824870253331941104L));
        nodes.addElement(new BitMixHash(5086672285942975968L));
        nodes.addElement(new BitMixHash(-5064675604561877490L));
        nodes.addElement(new BitMixHash(-1339514983515541423L));
        nodes.addElement(new BitMixHash(7078064623634812757L));
        nodes.addElement(new BitMixHash(-560971831565351250L));
        nodes.addElement(new BitMixHash(5946545083858815618L));
        nodes.addElement(new BitMixHash(6653081508954913889L));
        nodes.addElement(new BitMixHash(4045078441271965514L));
        nodes.addElement(new BitMixHash(4870838099104371326L));
        nodes.addElement(new BitMixHash(-7019845001124772873L));
        nodes.addElement(new BitMixHash(4321989169427295637L));
        nodes.addElement(new BitMixHash(4749644116782794098L));
        nodes.addElement(new BitMixHash(-5324432006449945101L));
        nodes.addElement(new BitMixHash(394175132697186927L));
        nodes.addElement(new BitMixHash(8663812097874124245L));
        nodes.addElement(new BitMixHash(7842468412197866153L));
        nodes.addElement(new BitMixHash(-8119815103422742425L));
        nodes.addElement(new BitMixHash(8141219608820407037L));
        nodes.addElement(new BitMixHash(-8094526414020828116L));
        nodes.addElement(new BitMixHash(-7462427029398585171L));
        nodes.addElement(new BitMixHash(-1378492724484341458L));
        nodes.addElement(new BitMixHash(-5547829680412191198L));
        nodes.addElement(new BitMixHash(1934076532889223307L));
        nodes.addElement(new BitMixHash(-6058504700448608027L));
        nodes.addElement(new BitMixHash(-2289157600470189693L));
        nodes.addElement(new BitMixHash(-4482877935366776722L));
        nodes.addElement(new BitMixHash(-113411325037630891L));
        nodes.addElement(new BitMixHash(-5600385521680820593L));
        nodes.addElement(new BitMixHash(-1160027196021380520L));
        nodes.addElement(new BitMixHash(7062134821988822380L));
        nodes.addElement(new BitMixHash(5932688028656436035L));
        nodes.addElement(new BitMixHash(8923564933609930886L));
        nodes.addElement(new BitMixHash(-7615271311755666063L));
        nodes.addElement(new BitMixHash(-5832474672547900297L));
        nodes.addElement(new BitMixHash(-9114559863864910533L));
        nodes.addElement(new BitMixHash(-360590063766517030L));
        nodes.addElement(new BitMixHash(7657157586709768698L));
        nodes.addElement(new BitMixHash(2846029158486637225L));
        nodes.addElement(new BitMixHash(5079022732816079082L));
        nodes.addElement(new BitMixHash(-3268359764883245326L));
        nodes.addElement(new BitMixHash(6348590583527443118L));
        nodes.addElement(new BitMixHash(-7470045286742924376L));
        nodes.addElement(new BitMixHash(-5951197765094978986L));
        // Fifth array object, held by the next 159 nodes. Since clone copies entries exactly,
        // these nodes mix and sort exactly as if they held the first array.
        shifts = (int[]) shifts.clone();
        nodes.addElement(new BitMixHash(-2268723204922488150L));
        nodes.addElement(new BitMixHash(3071996019425241233L));
        nodes.addElement(new BitMixHash(-7062746683479849844L));
        nodes.addElement(new BitMixHash(-7870378801874818818L));
        nodes.addElement(new BitMixHash(5911262623293165375L));
        nodes.addElement(new BitMixHash(-1438113454355495168L));
        nodes.addElement(new BitMixHash(2414492733096379703L));
        nodes.addElement(new BitMixHash(-1324529823775696143L));
        nodes.addElement(new BitMixHash(3623728954999011723L));
        nodes.addElement(new BitMixHash(-5459959819835240181L));
        nodes.addElement(new BitMixHash(2444956904867738275L));
        nodes.addElement(new BitMixHash(1406236232682530551L));
        nodes.addElement(new BitMixHash(-7596506597918188947L));
        nodes.addElement(new BitMixHash(1969164059304250823L));
        nodes.addElement(new BitMixHash(8818395924844669230L));
        nodes.addElement(new BitMixHash(762197953802278661L));
        nodes.addElement(new BitMixHash(-6574363608432647357L));
        nodes.addElement(new BitMixHash(8435139231242804298L));
        nodes.addElement(new BitMixHash(7284591195199172839L));
        nodes.addElement(new BitMixHash(-4977670409079489469L));
        nodes.addElement(new BitMixHash(6265488279423996305L));
        nodes.addElement(new BitMixHash(-6950503177000987199L));
        nodes.addElement(new BitMixHash(8889859469632207395L));
        nodes.addElement(new BitMixHash(3984094732310420913L));
        nodes.addElement(new BitMixHash(6692171103057144922L));
        nodes.addElement(new BitMixHash(-7398898032445206237L));
        nodes.addElement(new BitMixHash(-8106506447569744450L));
        nodes.addElement(new BitMixHash(9067218614540564626L));
        nodes.addElement(new BitMixHash(9060545486616649428L));
        nodes.addElement(new BitMixHash(-6148394830546900861L));
        nodes.addElement(new BitMixHash(-7117344215134028876L));
        nodes.addElement(new BitMixHash(5778848656168182990L));
        nodes.addElement(new BitMixHash(-309725713463990735L));
        nodes.addElement(new BitMixHash(-2140217714029940353L));
        nodes.addElement(new BitMixHash(1549494648941637992L));
        nodes.addElement(new BitMixHash(4669022432861310887L));
        nodes.addElement(new BitMixHash(5530443791079567283L));
        nodes.addElement(new BitMixHash(-5930219033278117282L));
        nodes.addElement(new BitMixHash(-3264023991256731550L));
        nodes.addElement(new BitMixHash(-8113424937728726444L));
        nodes.addElement(new BitMixHash(-482811505775301349L));
        nodes.addElement(new BitMixHash(4764954755689085533L));
        nodes.addElement(new BitMixHash(-4195341239427425154L));
        nodes.addElement(new BitMixHash(-8116675899000622544L));
        nodes.addElement(new BitMixHash(1739966548246557880L));
        nodes.addElement(new BitMixHash(-3099493360148131416L));
        nodes.addElement(new BitMixHash(7313436011554116047L));
        nodes.addElement(new BitMixHash(1317068034129815997L));
        nodes.addElement(new BitMixHash(-7685105687952662554L));
        nodes.addElement(new BitMixHash(3720452931473503190L));
        nodes.addElement(new BitMixHash(1012892258624594088L));
        nodes.addElement(new BitMixHash(1224938960450778769L));
        nodes.addElement(new BitMixHash(-7527054932077840928L));
        nodes.addElement(new BitMixHash(-621493306923167126L));
        nodes.addElement(new BitMixHash(8446689657229051826L));
        nodes.addElement(new BitMixHash(-6185482516856513957L));
        nodes.addElement(new BitMixHash(874507769588017331L));
        nodes.addElement(new BitMixHash(-5663603651063773135L));
        nodes.addElement(new BitMixHash(6997508615043269835L));
        nodes.addElement(new BitMixHash(6070192968399582121L));
        nodes.addElement(new BitMixHash(3912927065972773345L));
        nodes.addElement(new BitMixHash(-5402526232339292598L));
        nodes.addElement(new BitMixHash(5699671494539120289L));
        nodes.addElement(new BitMixHash(1858837911848579156L));
        nodes.addElement(new BitMixHash(5835818716066251268L));
        nodes.addElement(new BitMixHash(-5754467392769806336L));
        nodes.addElement(new BitMixHash(8431353529631190840L));
        nodes.addElement(new BitMixHash(-1897575438123905439L));
        nodes.addElement(new BitMixHash(4790698736436662431L));
        nodes.addElement(new BitMixHash(-1023820926832271229L));
        nodes.addElement(new BitMixHash(8125556118059875996L));
        nodes.addElement(new BitMixHash(2906424948177221031L));
        nodes.addElement(new BitMixHash(8847039409599718651L));
        nodes.addElement(new BitMixHash(3269216435861175659L));
        nodes.addElement(new BitMixHash(-5601008706266923335L));
        nodes.addElement(new BitMixHash(-3182406509577957724L));
        nodes.addElement(new BitMixHash(8477861582597902282L));
        nodes.addElement(new BitMixHash(2266052053053143662L));
        nodes.addElement(new BitMixHash(7461464498232057427L));
        nodes.addElement(new BitMixHash(2769828144383342631L));
        nodes.addElement(new BitMixHash(7380886648954025105L));
        nodes.addElement(new BitMixHash(4306760825807985671L));
        nodes.addElement(new BitMixHash(3495200439250666416L));
        nodes.addElement(new BitMixHash(-6174128003495478750L));
        nodes.addElement(new BitMixHash(-4337684013494211094L));
        nodes.addElement(new BitMixHash(7896544517858808760L));
        nodes.addElement(new BitMixHash(-1421068868554607260L));
        nodes.addElement(new BitMixHash(-3740131533413267776L));
        nodes.addElement(new BitMixHash(-801830750118863075L));
        nodes.addElement(new BitMixHash(-3888912890319156145L));
        nodes.addElement(new BitMixHash(151151139425555331L));
        nodes.addElement(new BitMixHash(-7150482130975081831L));
        nodes.addElement(new BitMixHash(-3065275200651392509L));
        nodes.addElement(new BitMixHash(-894994266442364234L));
        nodes.addElement(new BitMixHash(-3440687023728720592L));
        nodes.addElement(new BitMixHash(-24295632792994811L));
        nodes.addElement(new BitMixHash(-1748834766262890962L));
        nodes.addElement(new BitMixHash(518477033358693288L));
        nodes.addElement(new BitMixHash(-1610077449709840154L));
        nodes.addElement(new BitMixHash(-8471751311630434150L));
        nodes.addElement(new BitMixHash(-1385781528627942095L));
        nodes.addElement(new BitMixHash(-4797150466482803710L));
        nodes.addElement(new BitMixHash(5483145072211044155L));
        nodes.addElement(new BitMixHash(5336197450552288083L));
        nodes.addElement(new BitMixHash(-5935437458345500454L));
        nodes.addElement(new BitMixHash(3781058267265110263L));
        nodes.addElement(new BitMixHash(-7010837801878944809L));
        nodes.addElement(new BitMixHash(2727156159867415685L));
        nodes.addElement(new BitMixHash(-7869647581545073192L));
        nodes.addElement(new BitMixHash(-4435534956054856028L));
        nodes.addElement(new BitMixHash(-2000592112011065009L));
        nodes.addElement(new BitMixHash(5610807263830393627L));
        nodes.addElement(new BitMixHash(2092232379391680617L));
        nodes.addElement(new BitMixHash(734926188637256621L));
        nodes.addElement(new BitMixHash(5460016710312416849L));
        nodes.addElement(new BitMixHash(1673579188062082682L));
        nodes.addElement(new BitMixHash(-4808905968967418461L));
        nodes.addElement(new BitMixHash(-2945673853465541497L));
        nodes.addElement(new BitMixHash(-6285328197279655125L));
        nodes.addElement(new BitMixHash(3330466035145753499L));
        nodes.addElement(new BitMixHash(2826168664064909155L));
        nodes.addElement(new BitMixHash(8341048199313367007L));
        nodes.addElement(new BitMixHash(4966040451238663392L));
        nodes.addElement(new BitMixHash(-4720859491495713776L));
        nodes.addElement(new BitMixHash(-6998659605244061294L));
        nodes.addElement(new BitMixHash(7555841132506799111L));
        nodes.addElement(new BitMixHash(-3012488028769817448L));
        nodes.addElement(new BitMixHash(2090919561694000921L));
        nodes.addElement(new BitMixHash(-4688153415154257737L));
        nodes.addElement(new BitMixHash(-1988873183999589502L));
        nodes.addElement(new BitMixHash(-4961027905851906306L));
        nodes.addElement(new BitMixHash(960877512590994130L));
        nodes.addElement(new BitMixHash(-3690565721758409863L));
        nodes.addElement(new BitMixHash(-1093435288685374454L));
        nodes.addElement(new BitMixHash(2940602307998051111L));
        nodes.addElement(new BitMixHash(-1274036690803265359L));
        nodes.addElement(new BitMixHash(583374505838689528L));
        nodes.addElement(new BitMixHash(6962123437207466983L));
        nodes.addElement(new BitMixHash(3288487712712435534L));
        nodes.addElement(new BitMixHash(4569836559245347331L));
        nodes.addElement(new BitMixHash(-1573897930730292322L));
        nodes.addElement(new BitMixHash(4139124766835710011L));
        nodes.addElement(new BitMixHash(2416392639243481627L));
        nodes.addElement(new BitMixHash(5038104219930353485L));
        nodes.addElement(new BitMixHash(5535693753580087698L));
        nodes.addElement(new BitMixHash(-4380867662635099366L));
        nodes.addElement(new BitMixHash(1498622749751201110L));
        nodes.addElement(new BitMixHash(6100188623500487621L));
        nodes.addElement(new BitMixHash(-4895546851152653640L));
        nodes.addElement(new BitMixHash(8864784350672742022L));
        nodes.addElement(new BitMixHash(-6696730481700365007L));
        nodes.addElement(new BitMixHash(-2026763426938264303L));
        nodes.addElement(new BitMixHash(363543973132098405L));
        nodes.addElement(new BitMixHash(-2541642714356506806L));
        nodes.addElement(new BitMixHash(-4151900694703252593L));
        nodes.addElement(new BitMixHash(-5223925634314688200L));
        nodes.addElement(new BitMixHash(5711363017877864206L));
        nodes.addElement(new BitMixHash(-5072939898407610875L));
        nodes.addElement(new BitMixHash(3319454274181238585L));
        // Sixth array object, held by the next 192 nodes.
        shifts = (int[]) shifts.clone();
        nodes.addElement(new BitMixHash(-4555161055254613308L));
        nodes.addElement(new BitMixHash(-4386082664204492181L));
        nodes.addElement(new BitMixHash(2835169189809399625L));
        nodes.addElement(new BitMixHash(-1884939977822160594L));
        nodes.addElement(new BitMixHash(1265486692585100776L));
        nodes.addElement(new BitMixHash(-6249387180701818661L));
        nodes.addElement(new BitMixHash(-3467559139104515176L));
        nodes.addElement(new BitMixHash(-8647866547276018392L));
        nodes.addElement(new BitMixHash(-9045399550865884411L));
        nodes.addElement(new BitMixHash(-6927943470841767487L));
        nodes.addElement(new BitMixHash(-1241472684211672151L));
        nodes.addElement(new BitMixHash(-4758487026537487L));
        nodes.addElement(new BitMixHash(8614209947357497344L));
        nodes.addElement(new BitMixHash(-4081412273034014225L));
        nodes.addElement(new BitMixHash(7349143780027707505L));
        nodes.addElement(new BitMixHash(787150708029406701L));
        nodes.addElement(new BitMixHash(9129521127841095545L));
        nodes.addElement(new BitMixHash(-5963876966654288956L));
        nodes.addElement(new BitMixHash(-1921320668568694725L));
        nodes.addElement(new BitMixHash(-2735557178997699146L));
        nodes.addElement(new BitMixHash(3557259943670748981L));
        nodes.addElement(new BitMixHash(5697332112548560817L));
        nodes.addElement(new BitMixHash(-6687229617385800370L));
        nodes.addElement(new BitMixHash(3970215688943095094L));
        nodes.addElement(new BitMixHash(2928358411644633613L));
        nodes.addElement(new BitMixHash(8932845219957001652L));
        nodes.addElement(new BitMixHash(-667446379752794086L));
        nodes.addElement(new BitMixHash(8792772931572475116L));
        nodes.addElement(new BitMixHash(140413597966151876L));
        nodes.addElement(new BitMixHash(-5472879237464899995L));
        nodes.addElement(new BitMixHash(588057425098177593L));
        nodes.addElement(new BitMixHash(-6136188227661491764L));
        nodes.addElement(new BitMixHash(-2722853168247277581L));
        nodes.addElement(new BitMixHash(-5263693048346499534L));
        nodes.addElement(new BitMixHash(-5568124475553543025L));
        nodes.addElement(new BitMixHash(-1915434474408983822L));
        nodes.addElement(new BitMixHash(8511822516830577233L));
        nodes.addElement(new BitMixHash(-3998173721564673532L));
        nodes.addElement(new BitMixHash(-4981087809167336776L));
        nodes.addElement(new BitMixHash(-2773656447307226440L));
        nodes.addElement(new BitMixHash(2457206307131863167L));
        nodes.addElement(new BitMixHash(-1416522507136959391L));
        nodes.addElement(new BitMixHash(7084170179938819823L));
        nodes.addElement(new BitMixHash(151782353300199218L));
        nodes.addElement(new BitMixHash(7043687194707151071L));
        nodes.addElement(new BitMixHash(4130258305069848635L));
        nodes.addElement(new BitMixHash(5645856380731142365L));
        nodes.addElement(new BitMixHash(2978691418941630051L));
        nodes.addElement(new BitMixHash(3958181739317443042L));
        nodes.addElement(new BitMixHash(-1952001419423618814L));
        nodes.addElement(new BitMixHash(-4728763091231593300L));
        nodes.addElement(new BitMixHash(-4201925097740824939L));
        nodes.addElement(new BitMixHash(-5757782810991309581L));
        nodes.addElement(new BitMixHash(-1512913463595403199L));
        nodes.addElement(new BitMixHash(2540505265125257156L));
        nodes.addElement(new BitMixHash(-3994009897225571690L));
        nodes.addElement(new BitMixHash(-5583704775725491610L));
        nodes.addElement(new BitMixHash(-8980194998115913000L));
        nodes.addElement(new BitMixHash(-1486266870691452885L));
        nodes.addElement(new BitMixHash(6918317856358860149L));
        nodes.addElement(new BitMixHash(-7070099269728786607L));
        nodes.addElement(new BitMixHash(-1739940384619020836L));
        nodes.addElement(new BitMixHash(-3515368268191137556L));
        nodes.addElement(new BitMixHash(3320785796530534807L));
        nodes.addElement(new BitMixHash(-3354418210319730828L));
        nodes.addElement(new BitMixHash(-6459974886831132830L));
        nodes.addElement(new BitMixHash(6678007094777037893L));
        nodes.addElement(new BitMixHash(288684884507691135L));
        nodes.addElement(new BitMixHash(-2185964969523066870L));
        nodes.addElement(new BitMixHash(-2858359453469713295L));
        nodes.addElement(new BitMixHash(-8923510750024913374L));
        nodes.addElement(new BitMixHash(-2096512135195142652L));
        nodes.addElement(new BitMixHash(-4813188699713293854L));
        nodes.addElement(new BitMixHash(-7313922453412042789L));
        nodes.addElement(new BitMixHash(-8498044681301725826L));
        nodes.addElement(new BitMixHash(1393424826892085316L));
        nodes.addElement(new BitMixHash(-3960630905361777722L));
        nodes.addElement(new BitMixHash(-2109463323380501513L));
        nodes.addElement(new BitMixHash(-4351120293747991628L));
        nodes.addElement(new BitMixHash(-4917629472536543371L));
        nodes.addElement(new BitMixHash(-1301744592401212690L));
        nodes.addElement(new BitMixHash(-5516045885618440150L));
        nodes.addElement(new BitMixHash(-407300812644550744L));
        nodes.addElement(new BitMixHash(-1700069862389675387L));
        nodes.addElement(new BitMixHash(-4185057507822368597L));
        nodes.addElement(new BitMixHash(-2857809588472402122L));
        nodes.addElement(new BitMixHash(-6622125383386354219L));
        nodes.addElement(new BitMixHash(9056188410181358664L));
        nodes.addElement(new BitMixHash(2232836754918501094L));
        nodes.addElement(new BitMixHash(8989245439884850016L));
        nodes.addElement(new BitMixHash(4913646333536252054L));
        nodes.addElement(new BitMixHash(-416763216149056394L));
        nodes.addElement(new BitMixHash(-143214439047723139L));
        nodes.addElement(new BitMixHash(388536465967200L));
        nodes.addElement(new BitMixHash(-3841495253590936788L));
        nodes.addElement(new BitMixHash(-3244126642352441514L));
        nodes.addElement(new BitMixHash(-8104460098585946057L));
        nodes.addElement(new BitMixHash(-3531510011239597601L));
        nodes.addElement(new BitMixHash(-1238945946990082274L));
        nodes.addElement(new BitMixHash(3253806046764555032L));
        nodes.addElement(new BitMixHash(-5834561259155636487L));
        nodes.addElement(new BitMixHash(8656273894916828286L));
        nodes.addElement(new BitMixHash(-6791299063059698654L));
        nodes.addElement(new BitMixHash(-3884451339692006085L));
        nodes.addElement(new BitMixHash(8509050404983347296L));
        nodes.addElement(new BitMixHash(4003075826805464059L));
        nodes.addElement(new BitMixHash(-6661357709434924240L));
        nodes.addElement(new BitMixHash(9006584035985324723L));
        nodes.addElement(new BitMixHash(5083087470943660558L));
        nodes.addElement(new BitMixHash(-6394547378059820888L));
        nodes.addElement(new BitMixHash(-8241337431190439324L));
        nodes.addElement(new BitMixHash(-5347719731058877210L));
        nodes.addElement(new BitMixHash(-2100041653102393399L));
        nodes.addElement(new BitMixHash(-486566532030986816L));
        nodes.addElement(new BitMixHash(603965204336948189L));
        nodes.addElement(new BitMixHash(7376696428246930440L));
        nodes.addElement(new BitMixHash(-7557103419333037581L));
        nodes.addElement(new BitMixHash(7443023319498954452L));
        nodes.addElement(new BitMixHash(3787743243280806095L));
        nodes.addElement(new BitMixHash(8079784607297707086L));
        nodes.addElement(new BitMixHash(-4912186405729794915L));
        nodes.addElement(new BitMixHash(8443405179529587771L));
        nodes.addElement(new BitMixHash(-6568199394593009469L));
        nodes.addElement(new BitMixHash(-1409669131981572764L));
        nodes.addElement(new BitMixHash(-6199371707564628793L));
        nodes.addElement(new BitMixHash(-2019323005273223276L));
        nodes.addElement(new BitMixHash(-5440730919380408806L));
        nodes.addElement(new BitMixHash(-3028368982649713138L));
        nodes.addElement(new BitMixHash(5487871847451908545L));
        nodes.addElement(new BitMixHash(7634875729681491750L));
        nodes.addElement(new BitMixHash(7943218752456378351L));
        nodes.addElement(new BitMixHash(-943481604755362764L));
        nodes.addElement(new BitMixHash(-4622992127358022441L));
        nodes.addElement(new BitMixHash(-7867285975385274862L));
        nodes.addElement(new BitMixHash(243406790832140890L));
        nodes.addElement(new BitMixHash(8188281941000543167L));
        nodes.addElement(new BitMixHash(-8178432037134260903L));
        nodes.addElement(new BitMixHash(-5073830083335313317L));
        nodes.addElement(new BitMixHash(7882211205183841929L));
        nodes.addElement(new BitMixHash(3871199548793234591L));
        nodes.addElement(new BitMixHash(4277607520266179482L));
        nodes.addElement(new BitMixHash(4370503055121120246L));
        nodes.addElement(new BitMixHash(-8217130518247633315L));
        nodes.addElement(new BitMixHash(3334051534772746056L));
        nodes.addElement(new BitMixHash(-5425549672163134218L));
        nodes.addElement(new BitMixHash(435419106320375938L));
        nodes.addElement(new BitMixHash(-1082128218621534312L));
        nodes.addElement(new BitMixHash(-2207910339801626611L));
        nodes.addElement(new BitMixHash(-2091035644032979018L));
        nodes.addElement(new BitMixHash(-7440839187759679021L));
        nodes.addElement(new BitMixHash(371109904128351318L));
        nodes.addElement(new BitMixHash(-8726295640775198964L));
        nodes.addElement(new BitMixHash(-5161280008151678640L));
        nodes.addElement(new BitMixHash(-4149529989982281194L));
        nodes.addElement(new BitMixHash(3373720645788047074L));
        nodes.addElement(new BitMixHash(-3285804419169583456L));
        nodes.addElement(new BitMixHash(-2239450741900640556L));
        nodes.addElement(new BitMixHash(8546436932114561328L));
        nodes.addElement(new BitMixHash(5106788625018569652L));
        nodes.addElement(new BitMixHash(1870043902460525755L));
        nodes.addElement(new BitMixHash(-2500673918373244456L));
        nodes.addElement(new BitMixHash(2765119250796753080L));
        nodes.addElement(new BitMixHash(-2948067490262432633L));
        nodes.addElement(new BitMixHash(-5958522858044171772L));
        nodes.addElement(new BitMixHash(-3187603528736897371L));
        nodes.addElement(new BitMixHash(-6708232121520387729L));
        nodes.addElement(new BitMixHash(-7034651054954078401L));
        nodes.addElement(new BitMixHash(-3779757638955514921L));
        nodes.addElement(new BitMixHash(7785961004974549984L));
        nodes.addElement(new BitMixHash(4441123482835507949L));
        nodes.addElement(new BitMixHash(3835900644560657641L));
        nodes.addElement(new BitMixHash(2033738570241556805L));
        nodes.addElement(new BitMixHash(-6201313405587569310L));
        nodes.addElement(new BitMixHash(-2871952883808840120L));
        nodes.addElement(new BitMixHash(5686628502197870037L));
        nodes.addElement(new BitMixHash(8332038964520337664L));
        nodes.addElement(new BitMixHash(-6119483338316139960L));
        nodes.addElement(new BitMixHash(6883807507886140236L));
        nodes.addElement(new BitMixHash(9170174421782079502L));
        nodes.addElement(new BitMixHash(-5842778309233556301L));
        nodes.addElement(new BitMixHash(-4876517326696654646L));
        nodes.addElement(new BitMixHash(6106492048005983244L));
        nodes.addElement(new BitMixHash(-1992614087861371823L));
        nodes.addElement(new BitMixHash(7670003371921944223L));
        nodes.addElement(new BitMixHash(-7682319081567029037L));
        nodes.addElement(new BitMixHash(-1689999891341457207L));
        nodes.addElement(new BitMixHash(8310771089890421635L));
        nodes.addElement(new BitMixHash(-5007172150413543986L));
        nodes.addElement(new BitMixHash(-7159908633816686208L));
        nodes.addElement(new BitMixHash(-5099689460448319305L));
        nodes.addElement(new BitMixHash(-6491310602020983320L));
        nodes.addElement(new BitMixHash(1379778785497239279L));
        // Seventh array object, held by the next 97 nodes.
        shifts = (int[]) shifts.clone();
        nodes.addElement(new BitMixHash(-1895862370310018016L));
        nodes.addElement(new BitMixHash(-5617149409504747156L));
        nodes.addElement(new BitMixHash(-735986672882406321L));
        nodes.addElement(new BitMixHash(8192550505626378980L));
        nodes.addElement(new BitMixHash(1228222927322138588L));
        nodes.addElement(new BitMixHash(6327817033258906643L));
        nodes.addElement(new BitMixHash(5460963397550572462L));
        nodes.addElement(new BitMixHash(4946769983986894317L));
        nodes.addElement(new BitMixHash(1272010763154070438L));
        nodes.addElement(new BitMixHash(-4116345876314606563L));
        nodes.addElement(new BitMixHash(-1321904919797198467L));
        nodes.addElement(new BitMixHash(-5039128556174473319L));
        nodes.addElement(new BitMixHash(-7346987963358354399L));
        nodes.addElement(new BitMixHash(4151817516739519783L));
        nodes.addElement(new BitMixHash(4571109827696215429L));
        nodes.addElement(new BitMixHash(-648440061179959204L));
        nodes.addElement(new BitMixHash(-1087380173567190183L));
        nodes.addElement(new BitMixHash(8471269913895788652L));
        nodes.addElement(new BitMixHash(630367955453494283L));
        nodes.addElement(new BitMixHash(-7867419100466423638L));
        nodes.addElement(new BitMixHash(-480209365867210837L));
        nodes.addElement(new BitMixHash(2576367954755463258L));
        nodes.addElement(new BitMixHash(-599521496253709258L));
        nodes.addElement(new BitMixHash(-3103470091559515605L));
        nodes.addElement(new BitMixHash(-5709993673836386427L));
        nodes.addElement(new BitMixHash(1095875995098427520L));
        nodes.addElement(new BitMixHash(-2365612281511060589L));
        nodes.addElement(new BitMixHash(1917983017165296964L));
        nodes.addElement(new BitMixHash(-2496496731062224469L));
        nodes.addElement(new BitMixHash(5292300394423684746L));
        nodes.addElement(new BitMixHash(-4953465761882103437L));
        nodes.addElement(new BitMixHash(8940936287378321857L));
        nodes.addElement(new BitMixHash(5127321988664458539L));
        nodes.addElement(new BitMixHash(8826415620942201699L));
        nodes.addElement(new BitMixHash(7176714044046459714L));
        nodes.addElement(new BitMixHash(-2706555442914185924L));
        nodes.addElement(new BitMixHash(-1216212204745048473L));
        nodes.addElement(new BitMixHash(-3554457085779051641L));
        nodes.addElement(new BitMixHash(-2760093753590643124L));
        nodes.addElement(new BitMixHash(-5073828983798519685L));
        nodes.addElement(new BitMixHash(108819072746491776L));
        nodes.addElement(new BitMixHash(2900352698722194319L));
        nodes.addElement(new BitMixHash(-3949126901707761920L));
        nodes.addElement(new BitMixHash(8656998623918508237L));
        nodes.addElement(new BitMixHash(2720823143873900551L));
        nodes.addElement(new BitMixHash(6067545084346835882L));
        nodes.addElement(new BitMixHash(-9150215804755364379L));
        nodes.addElement(new BitMixHash(-7376677052288259435L));
        nodes.addElement(new BitMixHash(4890156161411685314L));
        nodes.addElement(new BitMixHash(4334918150889537136L));
        nodes.addElement(new BitMixHash(-4886483159667033748L));
        nodes.addElement(new BitMixHash(-329914734138967621L));
        nodes.addElement(new BitMixHash(-679733439136603406L));
        nodes.addElement(new BitMixHash(3290947157920555678L));
        nodes.addElement(new BitMixHash(-8931578888574195458L));
        nodes.addElement(new BitMixHash(-5787222212858121934L));
        nodes.addElement(new BitMixHash(-8539490928756472060L));
        nodes.addElement(new BitMixHash(4198760506621666120L));
        nodes.addElement(new BitMixHash(-364860613461650462L));
        nodes.addElement(new BitMixHash(5709610110689458803L));
        nodes.addElement(new BitMixHash(-7168119720026969526L));
        nodes.addElement(new BitMixHash(-5820258784721648574L));
        nodes.addElement(new BitMixHash(-6334055192119375266L));
        nodes.addElement(new BitMixHash(1353356245640728166L));
        nodes.addElement(new BitMixHash(7219485061066102098L));
        nodes.addElement(new BitMixHash(-8574459769089980056L));
        nodes.addElement(new BitMixHash(-4181546662178750204L));
        nodes.addElement(new BitMixHash(853213866170958823L));
        nodes.addElement(new BitMixHash(3373378981417119160L));
        nodes.addElement(new BitMixHash(-8337930632764693349L));
        nodes.addElement(new BitMixHash(-4882152524273866244L));
        nodes.addElement(new BitMixHash(7786574418457141570L));
        nodes.addElement(new BitMixHash(-3165007754732549755L));
        nodes.addElement(new BitMixHash(-8392118126203669374L));
        nodes.addElement(new BitMixHash(2780178924042299823L));
        nodes.addElement(new BitMixHash(7392751566519213015L));
        nodes.addElement(new BitMixHash(-4280943648158563986L));
        nodes.addElement(new BitMixHash(5523791713943276241L));
        nodes.addElement(new BitMixHash(9080563321525036397L));
        nodes.addElement(new BitMixHash(7300114239518372433L));
        nodes.addElement(new BitMixHash(-6099269046284187045L));
        nodes.addElement(new BitMixHash(-4870944920748645695L));
        nodes.addElement(new BitMixHash(6764075794499941539L));
        nodes.addElement(new BitMixHash(-1870512121511268105L));
        nodes.addElement(new BitMixHash(-7706822223882344495L));
        nodes.addElement(new BitMixHash(3567969437739065657L));
        nodes.addElement(new BitMixHash(-6389952181052263408L));
        nodes.addElement(new BitMixHash(2148938514174642475L));
        nodes.addElement(new BitMixHash(-5287045584812976757L));
        nodes.addElement(new BitMixHash(-2677493088601125109L));
        nodes.addElement(new BitMixHash(-691835607593387826L));
        nodes.addElement(new BitMixHash(2335929303298879924L));
        nodes.addElement(new BitMixHash(-4223637203900088014L));
        nodes.addElement(new BitMixHash(7223689371539513987L));
        nodes.addElement(new BitMixHash(7447529065176310892L));
        nodes.addElement(new BitMixHash(5455377000039521723L));
        nodes.addElement(new BitMixHash(-168631957332501962L));
        // Eighth array object, held by the next 159 nodes.
        shifts = (int[]) shifts.clone();
        nodes.addElement(new BitMixHash(6502890261728031790L));
        nodes.addElement(new BitMixHash(6587749400634969964L));
        nodes.addElement(new BitMixHash(2074097876912654305L));
        nodes.addElement(new BitMixHash(16928120010034027L));
        nodes.addElement(new BitMixHash(-1330035032874435067L));
        nodes.addElement(new BitMixHash(-4569930828687893752L));
        nodes.addElement(new BitMixHash(-4585718796065728850L));
        nodes.addElement(new BitMixHash(-636680705966407781L));
        nodes.addElement(new BitMixHash(-7707210041035522338L));
        nodes.addElement(new BitMixHash(-5572829217279784982L));
        nodes.addElement(new BitMixHash(6075384751245843062L));
        nodes.addElement(new BitMixHash(-4589661673628069756L));
        nodes.addElement(new BitMixHash(1137914284640927456L));
        nodes.addElement(new BitMixHash(-8368011983069735787L));
        nodes.addElement(new BitMixHash(4488550871232033465L));
        nodes.addElement(new BitMixHash(-4893115652033497004L));
        nodes.addElement(new BitMixHash(9056756578650348696L));
        nodes.addElement(new BitMixHash(-404413544168941618L));
        nodes.addElement(new BitMixHash(-1360461669443936032L));
        nodes.addElement(new BitMixHash(4133523084781271875L));
        nodes.addElement(new BitMixHash(890493530335820829L));
        nodes.addElement(new BitMixHash(-783801135060568515L));
        nodes.addElement(new BitMixHash(3026504109864655448L));
        nodes.addElement(new BitMixHash(-1656691093218077645L));
        nodes.addElement(new BitMixHash(3848855195321577690L));
        nodes.addElement(new BitMixHash(8226667015591668731L));
        nodes.addElement(new BitMixHash(4223046272328478355L));
        nodes.addElement(new BitMixHash(7163648289633638850L));
        nodes.addElement(new BitMixHash(1623481920887526571L));
        nodes.addElement(new BitMixHash(-6912204987318693328L));
        nodes.addElement(new BitMixHash(-5507302734331498021L));
        nodes.addElement(new BitMixHash(-5765158935436884033L));
        nodes.addElement(new BitMixHash(826543826681859775L));
        nodes.addElement(new BitMixHash(2474339045598637910L));
        nodes.addElement(new BitMixHash(3107882076811013273L));
        nodes.addElement(new BitMixHash(-4204170625790627671L));
        nodes.addElement(new BitMixHash(-3515958614103203318L));
        nodes.addElement(new BitMixHash(-7104680894780317052L));
        nodes.addElement(new BitMixHash(-8850504470243305373L));
        nodes.addElement(new BitMixHash(-1579024720625559989L));
        nodes.addElement(new BitMixHash(6008233136382161924L));
        nodes.addElement(new BitMixHash(2002582585411828029L));
        nodes.addElement(new BitMixHash(2733116708290064664L));
        nodes.addElement(new BitMixHash(-1662410582609715359L));
        nodes.addElement(new BitMixHash(-8398677301326549602L));
        nodes.addElement(new BitMixHash(4580815558455796077L));
        nodes.addElement(new BitMixHash(-1971310568714702474L));
        nodes.addElement(new BitMixHash(-8486023837195353483L));
        nodes.addElement(new BitMixHash(-4874324946201718626L));
        nodes.addElement(new BitMixHash(6053017317749865828L));
        nodes.addElement(new BitMixHash(5508210737044039219L));
        nodes.addElement(new BitMixHash(5134585208247932090L));
        nodes.addElement(new BitMixHash(-7365029747811282795L));
        nodes.addElement(new BitMixHash(6931461446863472250L));
        nodes.addElement(new BitMixHash(5652813587932570695L));
        nodes.addElement(new BitMixHash(-2482578451474754028L));
        nodes.addElement(new BitMixHash(4626991448922167485L));
        nodes.addElement(new BitMixHash(-4006547323205108461L));
        nodes.addElement(new BitMixHash(-2689248005245289591L));
        nodes.addElement(new BitMixHash(8296180471039717474L));
        nodes.addElement(new BitMixHash(3530566115531674924L));
        nodes.addElement(new BitMixHash(5562956441764721223L));
        nodes.addElement(new BitMixHash(-16309011236685761L));
        nodes.addElement(new BitMixHash(8684874450650097309L));
        nodes.addElement(new BitMixHash(4847394079454289831L));
        nodes.addElement(new BitMixHash(-5169896781773762311L));
        nodes.addElement(new BitMixHash(-5205028319346419723L));
        nodes.addElement(new BitMixHash(8208388085747882212L));
        nodes.addElement(new BitMixHash(-9038429734755980907L));
        nodes.addElement(new BitMixHash(8615393180314676435L));
        nodes.addElement(new BitMixHash(-668742357091503485L));
        nodes.addElement(new BitMixHash(3312014096948067044L));
        nodes.addElement(new BitMixHash(-2491931732701666563L));
        nodes.addElement(new BitMixHash(6307410314873251993L));
        nodes.addElement(new BitMixHash(-913775225662892787L));
        nodes.addElement(new BitMixHash(-7431077810610689747L));
        nodes.addElement(new BitMixHash(-3436470330810647317L));
        nodes.addElement(new BitMixHash(-229173075438610098L));
        nodes.addElement(new BitMixHash(-4268506081871059692L));
        nodes.addElement(new BitMixHash(4276971716321961081L));
        nodes.addElement(new BitMixHash(-7871391395435214873L));
        nodes.addElement(new BitMixHash(-8632221609388177363L));
        nodes.addElement(new BitMixHash(-5481120092602180105L));
        nodes.addElement(new BitMixHash(8789976874637246449L));
        nodes.addElement(new BitMixHash(749504202320198618L));
        nodes.addElement(new BitMixHash(-3023079715667483908L));
        nodes.addElement(new BitMixHash(-4403059077514480683L));
        nodes.addElement(new BitMixHash(1503009499968144435L));
        nodes.addElement(new BitMixHash(-2817645504232481637L));
        nodes.addElement(new BitMixHash(-1365363643599960014L));
        nodes.addElement(new BitMixHash(-2200868824569613795L));
        nodes.addElement(new BitMixHash(9153780752102485456L));
        nodes.addElement(new BitMixHash(9053689999506097526L));
        nodes.addElement(new BitMixHash(2394998514105561402L));
        nodes.addElement(new BitMixHash(-2662859815270665009L));
        nodes.addElement(new BitMixHash(3577095409429320682L));
        nodes.addElement(new BitMixHash(-92254186947833387L));
        nodes.addElement(new BitMixHash(4891050341817492974L));
        nodes.addElement(new BitMixHash(7722315878933793387L));
        nodes.addElement(new BitMixHash(-1117436898571554003L));
        nodes.addElement(new BitMixHash(-3593557794932362192L));
        nodes.addElement(new BitMixHash(-2775647290591494846L));
        nodes.addElement(new BitMixHash(3194323263777053122L));
        nodes.addElement(new BitMixHash(117170921647655868L));
        nodes.addElement(new BitMixHash(4233860882967583451L));
        nodes.addElement(new BitMixHash(-2070932939568941739L));
        nodes.addElement(new BitMixHash(3935807896374367755L));
        nodes.addElement(new BitMixHash(6143345589491864438L));
        nodes.addElement(new BitMixHash(1909020526829692846L));
        nodes.addElement(new BitMixHash(-1618873342390919633L));
        nodes.addElement(new BitMixHash(-3249859428418983917L));
        nodes.addElement(new BitMixHash(7463253143282068071L));
        nodes.addElement(new BitMixHash(5608334301769472603L));
        nodes.addElement(new BitMixHash(-2130920510353502479L));
        nodes.addElement(new BitMixHash(1909045199868426084L));
        nodes.addElement(new BitMixHash(-6379457716562012781L));
        nodes.addElement(new BitMixHash(-539613743889118720L));
        nodes.addElement(new BitMixHash(154328999645614996L));
        nodes.addElement(new BitMixHash(-8138104218376101849L));
        nodes.addElement(new BitMixHash(-3266349680676996810L));
        nodes.addElement(new BitMixHash(-8849896193905564687L));
        nodes.addElement(new BitMixHash(5741232398799958452L));
        nodes.addElement(new BitMixHash(-8690277737335475490L));
        nodes.addElement(new BitMixHash(3101170762094924466L));
        nodes.addElement(new BitMixHash(-2093367460055367421L));
        nodes.addElement(new BitMixHash(205755361167500459L));
        nodes.addElement(new BitMixHash(1589268562939100635L));
        nodes.addElement(new BitMixHash(-5488745501125345517L));
        nodes.addElement(new BitMixHash(5489266014368727677L));
        nodes.addElement(new BitMixHash(7759923457919087787L));
        nodes.addElement(new BitMixHash(-6974738755718475455L));
        nodes.addElement(new BitMixHash(3505914251996011276L));
        nodes.addElement(new BitMixHash(-501038217190637981L));
        nodes.addElement(new BitMixHash(-7268295103649422993L));
        nodes.addElement(new BitMixHash(-8108191156018858155L));
        nodes.addElement(new BitMixHash(-3141401359908114615L));
        nodes.addElement(new BitMixHash(-1615501385070150708L));
        nodes.addElement(new BitMixHash(7813207094636722738L));
        nodes.addElement(new BitMixHash(2945991282252958967L));
        nodes.addElement(new BitMixHash(627270682570894714L));
        nodes.addElement(new BitMixHash(8234473720648851300L));
        nodes.addElement(new BitMixHash(-814167115273278887L));
        nodes.addElement(new BitMixHash(8781906145450190913L));
        nodes.addElement(new BitMixHash(3722617057435364547L));
        nodes.addElement(new BitMixHash(6316171006709015035L));
        nodes.addElement(new BitMixHash(-2599752265328282820L));
        nodes.addElement(new BitMixHash(4930737079780870353L));
        nodes.addElement(new BitMixHash(4657624811259174881L));
        nodes.addElement(new BitMixHash(8151373939397527132L));
        nodes.addElement(new BitMixHash(487857743889611572L));
        nodes.addElement(new BitMixHash(2350941099382686799L));
        nodes.addElement(new BitMixHash(-2320188896607462126L));
        nodes.addElement(new BitMixHash(2220174650080283278L));
        nodes.addElement(new BitMixHash(3418161969928097847L));
        nodes.addElement(new BitMixHash(-2572618516897723289L));
        nodes.addElement(new BitMixHash(98804526598617127L));
        nodes.addElement(new BitMixHash(1830815608708106379L));
        nodes.addElement(new BitMixHash(-5695202961820097047L));
        nodes.addElement(new BitMixHash(-1813513209015644292L));
        // Ninth array object, held by the next 177 nodes.
        shifts = (int[]) shifts.clone();
        nodes.addElement(new BitMixHash(7128002106766651596L));
        nodes.addElement(new BitMixHash(4967217562646431479L));
        nodes.addElement(new BitMixHash(7248457843813374849L));
        nodes.addElement(new BitMixHash(-2127408577209536245L));
        nodes.addElement(new BitMixHash(4736016639166928070L));
        nodes.addElement(new BitMixHash(-1125965823534541302L));
        nodes.addElement(new BitMixHash(1890069551097647211L));
        nodes.addElement(new BitMixHash(-3025512466246832304L));
        nodes.addElement(new BitMixHash(1288869881525960808L));
        nodes.addElement(new BitMixHash(-5970014468063458737L));
        nodes.addElement(new BitMixHash(7443436675622414840L));
        nodes.addElement(new BitMixHash(8009157183102147897L));
        nodes.addElement(new BitMixHash(-6854187140058054728L));
        nodes.addElement(new BitMixHash(8732731625208750347L));
        nodes.addElement(new BitMixHash(2696182962489606348L));
        nodes.addElement(new BitMixHash(-665412925388243738L));
        nodes.addElement(new BitMixHash(8517601213206134257L));
        nodes.addElement(new BitMixHash(-9159757351871730500L));
        nodes.addElement(new BitMixHash(2764688433370511624L));
        nodes.addElement(new BitMixHash(-448220259982410338L));
        nodes.addElement(new BitMixHash(-6862453218497575310L));
        nodes.addElement(new BitMixHash(-9166918588604367145L));
        nodes.addElement(new BitMixHash(8781038895342906331L));
        nodes.addElement(new BitMixHash(-8700564927308587655L));
        nodes.addElement(new BitMixHash(6051248184645653945L));
        nodes.addElement(new BitMixHash(-5473187237940426413L));
        nodes.addElement(new BitMixHash(-2911184178779693011L));
        nodes.addElement(new BitMixHash(4003689153365077590L));
        nodes.addElement(new BitMixHash(-3595992223738105657L));
        nodes.addElement(new BitMixHash(8711994738131634153L));
        nodes.addElement(new BitMixHash(7515212700543992337L));
        nodes.addElement(new BitMixHash(-1312851945160752735L));
        nodes.addElement(new BitMixHash(-6175034263671706554L));
        nodes.addElement(new BitMixHash(-8365308540304170111L));
        nodes.addElement(new BitMixHash(-5359010504938976506L));
        nodes.addElement(new BitMixHash(-1592248832411750833L));
        nodes.addElement(new BitMixHash(1092687014277708661L));
        nodes.addElement(new BitMixHash(-5561106164736802422L));
        nodes.addElement(new BitMixHash(-2480401097684012653L));
        nodes.addElement(new BitMixHash(1941193596696317943L));
        nodes.addElement(new BitMixHash(-8236143486911049128L));
        nodes.addElement(new BitMixHash(64437230232230415L));
        nodes.addElement(new BitMixHash(-7883509997381634860L));
        nodes.addElement(new BitMixHash(-565763106575502102L));
        nodes.addElement(new BitMixHash(5917840115510365780L));
        nodes.addElement(new BitMixHash(-3964262364365988863L));
        nodes.addElement(new BitMixHash(-3196088460950433773L));
        nodes.addElement(new BitMixHash(-8741018236779668313L));
        nodes.addElement(new BitMixHash(2630806275727076649L));
        nodes.addElement(new BitMixHash(5811606544000292954L));
        nodes.addElement(new BitMixHash(-7205831834166190104L));
        nodes.addElement(new BitMixHash(-7353950156118670849L));
        nodes.addElement(new BitMixHash(1550680135301546398L));
        nodes.addElement(new BitMixHash(6440408347086678286L));
        nodes.addElement(new BitMixHash(1623753556892813913L));
        nodes.addElement(new BitMixHash(7801547815174727952L));
        nodes.addElement(new BitMixHash(-2803539765026878269L));
        nodes.addElement(new BitMixHash(-2808422674625136355L));
        nodes.addElement(new BitMixHash(1642959889415239806L));
        nodes.addElement(new BitMixHash(-2898619280039551826L));
        nodes.addElement(new BitMixHash(-7232476300122382410L));
        nodes.addElement(new BitMixHash(1037577511281400091L));
        nodes.addElement(new BitMixHash(5277677115019525603L));
        nodes.addElement(new BitMixHash(9190880515405513687L));
        nodes.addElement(new BitMixHash(2960294705208607486L));
        nodes.addElement(new BitMixHash(3709512614764167092L));
        nodes.addElement(new BitMixHash(-6738614138968251472L));
        nodes.addElement(new BitMixHash(-6704914952741248500L));
        nodes.addElement(new BitMixHash(-5535849576578256479L));
        nodes.addElement(new BitMixHash(-5402628276765483597L));
        nodes.addElement(new BitMixHash(9127804931259902864L));
        nodes.addElement(new BitMixHash(1285075387331877930L));
        nodes.addElement(new BitMixHash(2882719539255528097L));
        nodes.addElement(new BitMixHash(-4050366394293664759L));
        nodes.addElement(new BitMixHash(4252525497557566106L));
        nodes.addElement(new BitMixHash(-8727122685664032927L));
        nodes.addElement(new BitMixHash(5538530340865215106L));
        nodes.addElement(new BitMixHash(4685915587123135913L));
        nodes.addElement(new BitMixHash(-944699063902692312L));
        nodes.addElement(new BitMixHash(4535950783818672376L));
        nodes.addElement(new BitMixHash(-6677440420792123685L));
        nodes.addElement(new BitMixHash(8859692526821746191L));
        nodes.addElement(new BitMixHash(7458711199615003661L));
        nodes.addElement(new BitMixHash(242603075116797059L));
        nodes.addElement(new BitMixHash(8150336772523443236L));
        nodes.addElement(new BitMixHash(-6086975521346829198L));
        nodes.addElement(new BitMixHash(-2527919891614713447L));
        nodes.addElement(new BitMixHash(-6859186574625186369L));
        nodes.addElement(new BitMixHash(6284293085303234169L));
        nodes.addElement(new BitMixHash(5136609413107686193L));
        nodes.addElement(new BitMixHash(-4776770937050400726L));
        nodes.addElement(new BitMixHash(-4817567128392167101L));
        nodes.addElement(new BitMixHash(5426654243972923744L));
        nodes.addElement(new BitMixHash(-93492296515182501L));
        nodes.addElement(new BitMixHash(2871695007375305388L));
        nodes.addElement(new BitMixHash(4230201860550708911L));
        nodes.addElement(new BitMixHash(-4678035795977347580L));
        nodes.addElement(new BitMixHash(3679431425847176401L));
        nodes.addElement(new BitMixHash(-2104285492108091727L));
        nodes.addElement(new BitMixHash(-7011972386437748743L));
        nodes.addElement(new BitMixHash(5465276656222822005L));
        nodes.addElement(new BitMixHash(-4001373100773256628L));
        nodes.addElement(new BitMixHash(-4012384649736693243L));
        nodes.addElement(new BitMixHash(-3722813089296216812L));
        nodes.addElement(new BitMixHash(-5163531807990529712L));
        nodes.addElement(new BitMixHash(-3016466153243188516L));
        nodes.addElement(new BitMixHash(154117911314023759L));
        nodes.addElement(new BitMixHash(2293358357848734693L));
        nodes.addElement(new BitMixHash(-8618712965840340082L));
        nodes.addElement(new BitMixHash(2893866440827932290L));
        nodes.addElement(new BitMixHash(6636000319965884435L));
        nodes.addElement(new BitMixHash(7877328367120436509L));
        nodes.addElement(new BitMixHash(8471714068663910837L));
        nodes.addElement(new BitMixHash(1910996825329525017L));
        nodes.addElement(new BitMixHash(-8590891863412412891L));
        nodes.addElement(new BitMixHash(8729993099077158983L));
        nodes.addElement(new BitMixHash(-1913771355407229964L));
        nodes.addElement(new BitMixHash(-9061192521533483867L));
        nodes.addElement(new BitMixHash(5542136920349465757L));
        nodes.addElement(new BitMixHash(1734927339232758781L));
        nodes.addElement(new BitMixHash(-5115040093942693722L));
        nodes.addElement(new BitMixHash(6918182267784853647L));
        nodes.addElement(new BitMixHash(781281338892606773L));
        nodes.addElement(new BitMixHash(-174234692496362372L));
        nodes.addElement(new BitMixHash(4027293832995137669L));
        nodes.addElement(new BitMixHash(-6351972724474957278L));
        nodes.addElement(new BitMixHash(4663101900810461958L));
        nodes.addElement(new BitMixHash(6860212650469912633L));
        nodes.addElement(new BitMixHash(7962314683658750675L));
        nodes.addElement(new BitMixHash(-6781931742757262887L));
        nodes.addElement(new BitMixHash(-9039355500446976901L));
        nodes.addElement(new BitMixHash(-3639363371511491428L));
        nodes.addElement(new BitMixHash(2143661033626664997L));
        nodes.addElement(new BitMixHash(4342437854257519282L));
        nodes.addElement(new BitMixHash(-7191579995201174617L));
        nodes.addElement(new BitMixHash(3164028367537963183L));
        nodes.addElement(new BitMixHash(-4716545268687397742L));
        nodes.addElement(new BitMixHash(-689646483729785322L));
        nodes.addElement(new BitMixHash(6411287704475250367L));
        nodes.addElement(new BitMixHash(3757816302915539489L));
        nodes.addElement(new BitMixHash(-1466256861250733781L));
        nodes.addElement(new BitMixHash(8991650248325381678L));
        nodes.addElement(new BitMixHash(8069368017860846053L));
        nodes.addElement(new BitMixHash(-1077186758901641046L));
        nodes.addElement(new BitMixHash(-6541571429759203339L));
        nodes.addElement(new BitMixHash(-4487185692973489282L));
        nodes.addElement(new BitMixHash(-41483370878056408L));
        nodes.addElement(new BitMixHash(-1000513398995352551L));
        nodes.addElement(new BitMixHash(2801773742102378042L));
        nodes.addElement(new BitMixHash(6485247443097249735L));
        nodes.addElement(new BitMixHash(-2958047916245064735L));
        nodes.addElement(new BitMixHash(4385293609881721967L));
        nodes.addElement(new BitMixHash(-788138373679821993L));
        nodes.addElement(new BitMixHash(4513574677713052808L));
        nodes.addElement(new BitMixHash(5673308502823508634L));
        nodes.addElement(new BitMixHash(-4833455016224102565L));
        nodes.addElement(new BitMixHash(-1042419147713365458L));
        nodes.addElement(new BitMixHash(2518125037517846125L));
        nodes.addElement(new BitMixHash(4144458900693264443L));
        nodes.addElement(new BitMixHash(6228097948610360244L));
        nodes.addElement(new BitMixHash(-8752411280780616454L));
        nodes.addElement(new BitMixHash(3905749329792506756L));
        nodes.addElement(new BitMixHash(7518430925580486159L));
        nodes.addElement(new BitMixHash(4770630605643322405L));
        nodes.addElement(new BitMixHash(-3454560864090748460L));
        nodes.addElement(new BitMixHash(1340145364313298055L));
        nodes.addElement(new BitMixHash(-7821342726219443757L));
        nodes.addElement(new BitMixHash(7566485406558226380L));
        nodes.addElement(new BitMixHash(-5908844406286588642L));
        nodes.addElement(new BitMixHash(-3943335692685233253L));
        nodes.addElement(new BitMixHash(-9157683387453072161L));
        nodes.addElement(new BitMixHash(-3793376595136034664L));
        nodes.addElement(new BitMixHash(-2895104998072168357L));
        nodes.addElement(new BitMixHash(-2388340382982264908L));
        nodes.addElement(new BitMixHash(-4914376783186519555L));
        nodes.addElement(new BitMixHash(-7332711782990973340L));
        nodes.addElement(new BitMixHash(921384205446600034L));
        // Tenth array object, held by the next 84 nodes.
        shifts = (int[]) shifts.clone();
        nodes.addElement(new BitMixHash(-6079154259024212125L));
        nodes.addElement(new BitMixHash(1885622277437638289L));
        nodes.addElement(new BitMixHash(972133364919977430L));
        nodes.addElement(new BitMixHash(-2489373311971331036L));
        nodes.addElement(new BitMixHash(-4002061616521358226L));
        nodes.addElement(new BitMixHash(-5814264480172458651L));
        nodes.addElement(new BitMixHash(-6808677361483254981L));
        nodes.addElement(new BitMixHash(-9156675607109591211L));
        nodes.addElement(new BitMixHash(9081569366712354412L));
        nodes.addElement(new BitMixHash(1328555552812476834L));
        nodes.addElement(new BitMixHash(-398254835351067547L));
        nodes.addElement(new BitMixHash(4653522499181249306L));
        nodes.addElement(new BitMixHash(-1528155122056163446L));
        nodes.addElement(new BitMixHash(-1782417877801801826L));
        nodes.addElement(new BitMixHash(-6771718976172121969L));
        nodes.addElement(new BitMixHash(-4685991696223795080L));
        nodes.addElement(new BitMixHash(1506298260454576315L));
        nodes.addElement(new BitMixHash(-7805453935790259083L));
        nodes.addElement(new BitMixHash(-6309524121452861600L));
        nodes.addElement(new BitMixHash(-5883831772563935755L));
        nodes.addElement(new BitMixHash(7442816592915013402L));
        nodes.addElement(new BitMixHash(-3713820400747201493L));
        nodes.addElement(new BitMixHash(-4079964040521532261L));
        nodes.addElement(new BitMixHash(-5742471876536667268L));
        nodes.addElement(new BitMixHash(8323672889208049945L));
        nodes.addElement(new BitMixHash(9172411995899808258L));
        nodes.addElement(new BitMixHash(8671526085497608225L));
        nodes.addElement(new BitMixHash(6115425465462414707L));
        nodes.addElement(new BitMixHash(-1063565023456565751L));
        nodes.addElement(new BitMixHash(-9151101744025490610L));
        nodes.addElement(new BitMixHash(-6141871942731451871L));
        nodes.addElement(new BitMixHash(-5447373967186020622L));
        nodes.addElement(new BitMixHash(4604325921091827723L));
        nodes.addElement(new BitMixHash(-8510471455032397510L));
        nodes.addElement(new BitMixHash(8779771234226825026L));
        nodes.addElement(new BitMixHash(1363202337514383941L));
        nodes.addElement(new BitMixHash(4027343002725596237L));
        nodes.addElement(new BitMixHash(-4037782577649866757L));
        nodes.addElement(new BitMixHash(7483557636106371659L));
        nodes.addElement(new BitMixHash(2276621328781081100L));
        nodes.addElement(new BitMixHash(5741736902029180899L));
        nodes.addElement(new BitMixHash(-703839109136920521L));
        nodes.addElement(new BitMixHash(1585146552443319689L));
        nodes.addElement(new BitMixHash(-6384498718211068900L));
        nodes.addElement(new BitMixHash(-1855867708970842205L));
        nodes.addElement(new BitMixHash(-8285018741702938023L));
        nodes.addElement(new BitMixHash(789115270410887438L));
        nodes.addElement(new BitMixHash(-1910230598210871847L));
        nodes.addElement(new BitMixHash(-5552259902612421581L));
        nodes.addElement(new BitMixHash(4160334400899899745L));
        nodes.addElement(new BitMixHash(3814731726594216034L));
        nodes.addElement(new BitMixHash(-4857846332275548707L));
        nodes.addElement(new BitMixHash(-6246134215044415892L));
        nodes.addElement(new BitMixHash(-3577607063317722977L));
        nodes.addElement(new BitMixHash(7192284217139014141L));
        nodes.addElement(new BitMixHash(-4476725144482467031L));
        nodes.addElement(new BitMixHash(-840653130795619444L));
        nodes.addElement(new BitMixHash(-5508996011260921988L));
        nodes.addElement(new BitMixHash(-5849412352626709235L));
        nodes.addElement(new BitMixHash(-2069139623238062845L));
        nodes.addElement(new BitMixHash(3051498990378739626L));
        nodes.addElement(new BitMixHash(2889810627969597654L));
        nodes.addElement(new BitMixHash(1135691470406393189L));
        nodes.addElement(new BitMixHash(4139984857964763065L));
        nodes.addElement(new BitMixHash(-818305793667132162L));
        nodes.addElement(new BitMixHash(-7672889909201601900L));
        nodes.addElement(new BitMixHash(-6121474531313709469L));
        nodes.addElement(new BitMixHash(-7634666383568420846L));
        nodes.addElement(new BitMixHash(4277807705667790080L));
        nodes.addElement(new BitMixHash(7894383611139550506L));
        nodes.addElement(new BitMixHash(5711743513538599322L));
        nodes.addElement(new BitMixHash(-7568698264952849500L));
        nodes.addElement(new BitMixHash(5139108552244245548L));
        nodes.addElement(new BitMixHash(-5697558870578302397L));
        nodes.addElement(new BitMixHash(-4550221716859063732L));
        nodes.addElement(new BitMixHash(-396607865273606042L));
        nodes.addElement(new BitMixHash(-7626922853181456625L));
        nodes.addElement(new BitMixHash(2062822610681350979L));
        nodes.addElement(new BitMixHash(4112038764162550696L));
        nodes.addElement(new BitMixHash(-2199143985062008955L));
        nodes.addElement(new BitMixHash(-8910431979568990220L));
        nodes.addElement(new BitMixHash(-7920805391194026202L));
        nodes.addElement(new BitMixHash(-5532189191595680268L));
        nodes.addElement(new BitMixHash(602604944108155689L));
        // Eleventh array object, held by the next 78 nodes, the shortest stretch in this method.
        shifts = (int[]) shifts.clone();
        nodes.addElement(new BitMixHash(-1593527444588503139L));
        nodes.addElement(new BitMixHash(-7412967812105637722L));
        nodes.addElement(new BitMixHash(-4992182784375318818L));
        nodes.addElement(new BitMixHash(1492364031966188277L));
        nodes.addElement(new BitMixHash(7140668676616621007L));
        nodes.addElement(new BitMixHash(8545438640104142215L));
        nodes.addElement(new BitMixHash(7769042981363643908L));
        nodes.addElement(new BitMixHash(7404615044372547485L));
        nodes.addElement(new BitMixHash(7989537561178269119L));
        nodes.addElement(new BitMixHash(4609068412557751152L));
        nodes.addElement(new BitMixHash(-1697112605144585151L));
        nodes.addElement(new BitMixHash(5774230839373708727L));
        nodes.addElement(new BitMixHash(-648942716570113294L));
        nodes.addElement(new BitMixHash(-3354418210320255148L));
        nodes.addElement(new BitMixHash(-8070379020765874087L));
        nodes.addElement(new BitMixHash(4401080080282152587L));
        nodes.addElement(new BitMixHash(-6080713383092383176L));
        nodes.addElement(new BitMixHash(8446034914458358859L));
        nodes.addElement(new BitMixHash(7951855329335400515L));
        nodes.addElement(new BitMixHash(-6915924430030345004L));
        nodes.addElement(new BitMixHash(3016319976021621572L));
        nodes.addElement(new BitMixHash(6023164786120258394L));
        nodes.addElement(new BitMixHash(-2118213534705934122L));
        nodes.addElement(new BitMixHash(-3508549170089502249L));
        nodes.addElement(new BitMixHash(4121045963408378760L));
        nodes.addElement(new BitMixHash(-1842684352675805245L));
        nodes.addElement(new BitMixHash(7381667118987418537L));
        nodes.addElement(new BitMixHash(1597878638336208304L));
        nodes.addElement(new BitMixHash(1507728455745022158L));
        nodes.addElement(new BitMixHash(-3394896831182014997L));
        nodes.addElement(new BitMixHash(3802456941305422046L));
        nodes.addElement(new BitMixHash(-2843237605557458183L));
        nodes.addElement(new BitMixHash(-7718976234206287046L));
        nodes.addElement(new BitMixHash(-7429967286905388728L));
        nodes.addElement(new BitMixHash(-6428349652853462463L));
        nodes.addElement(new BitMixHash(7097061878972128097L));
        nodes.addElement(new BitMixHash(6200902859574029361L));
        nodes.addElement(new BitMixHash(-1886640997460928857L));
        nodes.addElement(new BitMixHash(7970120436982464771L));
        nodes.addElement(new BitMixHash(-7819467874696676489L));
        nodes.addElement(new BitMixHash(-6734858030699896617L));
        nodes.addElement(new BitMixHash(-8900658382139280077L));
        nodes.addElement(new BitMixHash(-6203738157297175591L));
        nodes.addElement(new BitMixHash(-5360835518303424626L));
        nodes.addElement(new BitMixHash(7729384495351453243L));
        nodes.addElement(new BitMixHash(-4898342865054260904L));
        nodes.addElement(new BitMixHash(-2144377113520898064L));
        nodes.addElement(new BitMixHash(-5632213958388260739L));
        nodes.addElement(new BitMixHash(5193546783394095891L));
        nodes.addElement(new BitMixHash(2245352802609281482L));
        nodes.addElement(new BitMixHash(4462815839778024427L));
        nodes.addElement(new BitMixHash(8845675965348306230L));
        nodes.addElement(new BitMixHash(791691358937878274L));
        nodes.addElement(new BitMixHash(-1378448518759884430L));
        nodes.addElement(new BitMixHash(4611053188604965095L));
        nodes.addElement(new BitMixHash(7482115316716707634L));
        nodes.addElement(new BitMixHash(3460836035827369673L));
        nodes.addElement(new BitMixHash(2068025611709799172L));
        nodes.addElement(new BitMixHash(-166351261859716976L));
        nodes.addElement(new BitMixHash(5950152494522948909L));
        nodes.addElement(new BitMixHash(-7335134153718993894L));
        nodes.addElement(new BitMixHash(-7855166035853624270L));
        nodes.addElement(new BitMixHash(1001179011171215337L));
        nodes.addElement(new BitMixHash(-1033553785450218962L));
        nodes.addElement(new BitMixHash(5377119253335606189L));
        nodes.addElement(new BitMixHash(-6536504942528175058L));
        nodes.addElement(new BitMixHash(70244922470876160L));
        nodes.addElement(new BitMixHash(-5275283717435989525L));
        nodes.addElement(new BitMixHash(-127614724148164963L));
        nodes.addElement(new BitMixHash(-2255333229719666029L));
        nodes.addElement(new BitMixHash(-2898063835052081939L));
        nodes.addElement(new BitMixHash(-1621767219816908588L));
        nodes.addElement(new BitMixHash(6323061938463498490L));
        nodes.addElement(new BitMixHash(1504060629549098408L));
        nodes.addElement(new BitMixHash(6990206749624505037L));
        nodes.addElement(new BitMixHash(2018322977069473411L));
        nodes.addElement(new BitMixHash(-8068864737835031419L));
        nodes.addElement(new BitMixHash(-7403042360620259245L));
        // Twelfth array object, held by the next 119 nodes.
        shifts = (int[]) shifts.clone();
        nodes.addElement(new BitMixHash(7168647616018738163L));
        nodes.addElement(new BitMixHash(7218913222436479494L));
        nodes.addElement(new BitMixHash(7671063322796643997L));
        nodes.addElement(new BitMixHash(-1713012279077688232L));
        nodes.addElement(new BitMixHash(5068960910365322729L));
        nodes.addElement(new BitMixHash(-7946586819885900387L));
        nodes.addElement(new BitMixHash(-1139925134083671924L));
        nodes.addElement(new BitMixHash(2301959834963268166L));
        nodes.addElement(new BitMixHash(5557781110677783514L));
        nodes.addElement(new BitMixHash(8408346235897136090L));
        nodes.addElement(new BitMixHash(7584181953977328857L));
        nodes.addElement(new BitMixHash(6924837780802735796L));
        nodes.addElement(new BitMixHash(345399896145066637L));
        nodes.addElement(new BitMixHash(1717176760844057974L));
        nodes.addElement(new BitMixHash(3901704297695436161L));
        nodes.addElement(new BitMixHash(4325634180985318733L));
        nodes.addElement(new BitMixHash(1444045917794373093L));
        nodes.addElement(new BitMixHash(-968659614255015726L));
        nodes.addElement(new BitMixHash(-7102185224247780284L));
        nodes.addElement(new BitMixHash(5114864339712915548L));
        nodes.addElement(new BitMixHash(-1149849314711444831L));
        nodes.addElement(new BitMixHash(-2723854084098800365L));
        nodes.addElement(new BitMixHash(-7200446456950783097L));
        nodes.addElement(new BitMixHash(-3826187000072727163L));
        nodes.addElement(new BitMixHash(385129683789591270L));
        nodes.addElement(new BitMixHash(-8973156743413513186L));
        nodes.addElement(new BitMixHash(2123738629065472778L));
        nodes.addElement(new BitMixHash(-1040470788473841057L));
        nodes.addElement(new BitMixHash(3710496731546376530L));
        nodes.addElement(new BitMixHash(-2830288693598868370L));
        nodes.addElement(new BitMixHash(6695931443032262343L));
        nodes.addElement(new BitMixHash(-6227975685919441773L));
        nodes.addElement(new BitMixHash(9077516473326787708L));
        nodes.addElement(new BitMixHash(-8733193185361135840L));
        nodes.addElement(new BitMixHash(-2825446451366090748L));
        nodes.addElement(new BitMixHash(-7143501393748113795L));
        nodes.addElement(new BitMixHash(-4206248492940853429L));
        nodes.addElement(new BitMixHash(-3478477507407275250L));
        nodes.addElement(new BitMixHash(-1823269515065093863L));
        nodes.addElement(new BitMixHash(-7134297428748672925L));
        nodes.addElement(new BitMixHash(-8313602634345497877L));
        nodes.addElement(new BitMixHash(-4947499871889476565L));
        nodes.addElement(new BitMixHash(5508178501713127132L));
        nodes.addElement(new BitMixHash(-4970035105114511618L));
        nodes.addElement(new BitMixHash(-7623579905135791822L));
        nodes.addElement(new BitMixHash(-5046694447135003271L));
        nodes.addElement(new BitMixHash(5269679057802486590L));
        nodes.addElement(new BitMixHash(-6842738872630707978L));
        nodes.addElement(new BitMixHash(-8687978854153408883L));
        nodes.addElement(new BitMixHash(-4913802763611084702L));
        nodes.addElement(new BitMixHash(-494224876329926676L));
        nodes.addElement(new BitMixHash(8648122279707353511L));
        nodes.addElement(new BitMixHash(700695706636049809L));
        nodes.addElement(new BitMixHash(5797216058089826205L));
        nodes.addElement(new BitMixHash(-6618326234059745035L));
        nodes.addElement(new BitMixHash(1079608720493838080L));
        nodes.addElement(new BitMixHash(6809038557758941960L));
        nodes.addElement(new BitMixHash(-7693651789285377697L));
        nodes.addElement(new BitMixHash(-1939678715988496174L));
        nodes.addElement(new BitMixHash(627742330996748439L));
        nodes.addElement(new BitMixHash(1689226015651122420L));
        nodes.addElement(new BitMixHash(8539809250479203618L));
        nodes.addElement(new BitMixHash(-696942893024402363L));
        nodes.addElement(new BitMixHash(4337394198857376306L));
        nodes.addElement(new BitMixHash(6682220453373525648L));
        nodes.addElement(new BitMixHash(5025982086034085089L));
        nodes.addElement(new BitMixHash(2130993673069277529L));
        nodes.addElement(new BitMixHash(-4548666237166550081L));
        nodes.addElement(new BitMixHash(1177021146554877025L));
        nodes.addElement(new BitMixHash(-5585891352263615876L));
        nodes.addElement(new BitMixHash(-5898648920342412108L));
        nodes.addElement(new BitMixHash(-6766170214350926266L));
        nodes.addElement(new BitMixHash(1668808443547815333L));
        nodes.addElement(new BitMixHash(7836943012737460616L));
        nodes.addElement(new BitMixHash(1245502007307277361L));
        nodes.addElement(new BitMixHash(7812698739514486049L));
        nodes.addElement(new BitMixHash(8320741185190186784L));
        nodes.addElement(new BitMixHash(7344669562263090069L));
        nodes.addElement(new BitMixHash(492501135811241200L));
        nodes.addElement(new BitMixHash(9221913333200152561L));
        nodes.addElement(new BitMixHash(-5818769459488885243L));
        nodes.addElement(new BitMixHash(3611342790913863023L));
        nodes.addElement(new BitMixHash(4325000943512692325L));
        nodes.addElement(new BitMixHash(-1436781933467024328L));
        nodes.addElement(new BitMixHash(-3463673656855973346L));
        nodes.addElement(new BitMixHash(436790944936764981L));
        nodes.addElement(new BitMixHash(-928940896016252608L));
        nodes.addElement(new BitMixHash(-4866564473788973162L));
        nodes.addElement(new BitMixHash(-8563959666458889084L));
        nodes.addElement(new BitMixHash(5669676799568043824L));
        nodes.addElement(new BitMixHash(4346939284688185317L));
        nodes.addElement(new BitMixHash(5242668345553882191L));
        nodes.addElement(new BitMixHash(2475944313146099860L));
        nodes.addElement(new BitMixHash(-7729019802296891613L));
        nodes.addElement(new BitMixHash(-1992024251798355944L));
        nodes.addElement(new BitMixHash(-7873704737807812193L));
        nodes.addElement(new BitMixHash(2257303327393367761L));
        nodes.addElement(new BitMixHash(-4515492651175778925L));
        nodes.addElement(new BitMixHash(-3646913499239099458L));
        nodes.addElement(new BitMixHash(-8565437425815597399L));
        nodes.addElement(new BitMixHash(2586436438034779744L));
        nodes.addElement(new BitMixHash(-7216764197989753105L));
        nodes.addElement(new BitMixHash(1965212384174356987L));
        nodes.addElement(new BitMixHash(8771443337777865383L));
        nodes.addElement(new BitMixHash(-8552278284273736536L));
        nodes.addElement(new BitMixHash(-5551742015268120844L));
        nodes.addElement(new BitMixHash(-5285963567286939408L));
        nodes.addElement(new BitMixHash(5617729314344243725L));
        nodes.addElement(new BitMixHash(-4526356147908390147L));
        nodes.addElement(new BitMixHash(-6593781732046848151L));
        nodes.addElement(new BitMixHash(-4682899933706683750L));
        nodes.addElement(new BitMixHash(2862488798765483828L));
        nodes.addElement(new BitMixHash(2776158402731964171L));
        nodes.addElement(new BitMixHash(8019697335475467000L));
        nodes.addElement(new BitMixHash(1075360285512012781L));
        nodes.addElement(new BitMixHash(-7032162791799720511L));
        nodes.addElement(new BitMixHash(2849196389620935737L));
        nodes.addElement(new BitMixHash(-3627856862076240033L));
        nodes.addElement(new BitMixHash(6754218795727771682L));
        // Thirteenth array object, held by the next 104 nodes.
        shifts = (int[]) shifts.clone();
        nodes.addElement(new BitMixHash(5426223162511597315L));
        nodes.addElement(new BitMixHash(-4559452154770498486L));
        nodes.addElement(new BitMixHash(-4619044701989711076L));
        nodes.addElement(new BitMixHash(-4175499342767042423L));
        nodes.addElement(new BitMixHash(998633642042659391L));
        nodes.addElement(new BitMixHash(6760463012622424045L));
        nodes.addElement(new BitMixHash(2587681268171247048L));
        nodes.addElement(new BitMixHash(-4177670221821181200L));
        nodes.addElement(new BitMixHash(7723373424753398144L));
        nodes.addElement(new BitMixHash(-879661976672302404L));
        nodes.addElement(new BitMixHash(3610489531873799730L));
        nodes.addElement(new BitMixHash(7027608890741842963L));
        nodes.addElement(new BitMixHash(2661724345752824370L));
        nodes.addElement(new BitMixHash(488939933245322441L));
        nodes.addElement(new BitMixHash(-5045960795417654068L));
        nodes.addElement(new BitMixHash(4686005686327065724L));
        nodes.addElement(new BitMixHash(6813948925742771398L));
        nodes.addElement(new BitMixHash(-387711481239976833L));
        nodes.addElement(new BitMixHash(-2638413087953454982L));
        nodes.addElement(new BitMixHash(5367890814243682560L));
        nodes.addElement(new BitMixHash(7503780010968909056L));
        nodes.addElement(new BitMixHash(2923965663693094605L));
        nodes.addElement(new BitMixHash(-7287705944426592652L));
        nodes.addElement(new BitMixHash(2618837689328979133L));
        nodes.addElement(new BitMixHash(3049144791458729532L));
        nodes.addElement(new BitMixHash(2608952091087964085L));
        nodes.addElement(new BitMixHash(2669072634005837249L));
        nodes.addElement(new BitMixHash(-9025955481371977029L));
        nodes.addElement(new BitMixHash(2338993521648357247L));
        nodes.addElement(new BitMixHash(-4091529747575862152L));
        nodes.addElement(new BitMixHash(752393879612175483L));
        nodes.addElement(new BitMixHash(-7569659968019888299L));
        nodes.addElement(new BitMixHash(-7229438101812135218L));
        nodes.addElement(new BitMixHash(-4493394939133865308L));
        nodes.addElement(new BitMixHash(-3236689179000938857L));
        nodes.addElement(new BitMixHash(4156840530662961504L));
        nodes.addElement(new BitMixHash(-6435662017673516651L));
        nodes.addElement(new BitMixHash(-5372501499415625865L));
        nodes.addElement(new BitMixHash(-1586612325826788550L));
        nodes.addElement(new BitMixHash(6939579090680038155L));
        nodes.addElement(new BitMixHash(-5489397457302057043L));
        nodes.addElement(new BitMixHash(-159797071153990827L));
        nodes.addElement(new BitMixHash(8861981344417246770L));
        nodes.addElement(new BitMixHash(2058828212792146507L));
        nodes.addElement(new BitMixHash(-1465031961056693776L));
        nodes.addElement(new BitMixHash(-134252132041088454L));
        nodes.addElement(new BitMixHash(-3655480243719049397L));
        nodes.addElement(new BitMixHash(8955409348679296128L));
        nodes.addElement(new BitMixHash(227380498815194230L));
        nodes.addElement(new BitMixHash(7482521013093026732L));
        nodes.addElement(new BitMixHash(1760185471886050687L));
        nodes.addElement(new BitMixHash(-3233870059374711190L));
        nodes.addElement(new BitMixHash(-5507052329478700811L));
        nodes.addElement(new BitMixHash(-1819640843725517615L));
        nodes.addElement(new BitMixHash(-1288870563365520766L));
        nodes.addElement(new BitMixHash(38582041399481119L));
        nodes.addElement(new BitMixHash(4051785234276147864L));
        nodes.addElement(new BitMixHash(-160007251177818509L));
        nodes.addElement(new BitMixHash(-4901243154031293096L));
        nodes.addElement(new BitMixHash(-4366063467209786221L));
        nodes.addElement(new BitMixHash(7502766089944388370L));
        nodes.addElement(new BitMixHash(-7596359663789812920L));
        nodes.addElement(new BitMixHash(1299873849164985738L));
        nodes.addElement(new BitMixHash(2580487017967310610L));
        nodes.addElement(new BitMixHash(3815974277937920733L));
        nodes.addElement(new BitMixHash(-8277931441050420331L));
        nodes.addElement(new BitMixHash(-1310788036528820984L));
        nodes.addElement(new BitMixHash(8075814474010855247L));
        nodes.addElement(new BitMixHash(-7322223761916952490L));
        nodes.addElement(new BitMixHash(4438800331686388251L));
        nodes.addElement(new BitMixHash(3791240451758084037L));
        nodes.addElement(new BitMixHash(1413598479905655294L));
        nodes.addElement(new BitMixHash(-4566179220164929133L));
        nodes.addElement(new BitMixHash(547036922538658585L));
        nodes.addElement(new BitMixHash(-4833719843705425810L));
        nodes.addElement(new BitMixHash(-2615599074585033577L));
        nodes.addElement(new BitMixHash(-6491981613666339005L));
        nodes.addElement(new BitMixHash(8659557968983398984L));
        nodes.addElement(new BitMixHash(8061412598529228790L));
        nodes.addElement(new BitMixHash(3903343747778610695L));
        nodes.addElement(new BitMixHash(1730757944548720978L));
        nodes.addElement(new BitMixHash(3492436349600232194L));
        nodes.addElement(new BitMixHash(-8428940766462373930L));
        nodes.addElement(new BitMixHash(2224220010346675146L));
        nodes.addElement(new BitMixHash(8325898109030955254L));
        nodes.addElement(new BitMixHash(-2679207382966701348L));
        nodes.addElement(new BitMixHash(3469668574507180734L));
        nodes.addElement(new BitMixHash(349567017089659054L));
        nodes.addElement(new BitMixHash(-207710595522603363L));
        nodes.addElement(new BitMixHash(-2484802325195042738L));
        nodes.addElement(new BitMixHash(-3883830054505196873L));
        nodes.addElement(new BitMixHash(-3001710480212875874L));
        nodes.addElement(new BitMixHash(3605369018138520784L));
        nodes.addElement(new BitMixHash(8548722084954627111L));
        nodes.addElement(new BitMixHash(1614688235446462872L));
        nodes.addElement(new BitMixHash(-6406097352200591057L));
        nodes.addElement(new BitMixHash(-5923112670208443419L));
        nodes.addElement(new BitMixHash(7324107970327666828L));
        nodes.addElement(new BitMixHash(-4955314755458087201L));
        nodes.addElement(new BitMixHash(-6128258880406570716L));
        nodes.addElement(new BitMixHash(9116482009771379815L));
        nodes.addElement(new BitMixHash(-6668361878320762985L));
        nodes.addElement(new BitMixHash(5722630548876138885L));
        nodes.addElement(new BitMixHash(-4486271048095913821L));
        // Fourteenth and last copy, held by the final 87 preset nodes.
        shifts = (int[]) shifts.clone();
        nodes.addElement(new BitMixHash(8709015390277197427L));
        nodes.addElement(new BitMixHash(-4949476708667647372L));
        nodes.addElement(new BitMixHash(-5452325897834404694L));
        nodes.addElement(new BitMixHash(6988542243524887046L));
        nodes.addElement(new BitMixHash(800981288586610936L));
        nodes.addElement(new BitMixHash(-2809095563246072074L));
        nodes.addElement(new BitMixHash(904924651774996579L));
        nodes.addElement(new BitMixHash(4233861982462958331L));
        nodes.addElement(new BitMixHash(-5602503849870343394L));
        nodes.addElement(new BitMixHash(446749264236112052L));
        nodes.addElement(new BitMixHash(3709929534797211688L));
        nodes.addElement(new BitMixHash(778896692656424807L));
        nodes.addElement(new BitMixHash(-7221011700576475545L));
        nodes.addElement(new BitMixHash(7004383897583174998L));
        nodes.addElement(new BitMixHash(3378902682057722337L));
        nodes.addElement(new BitMixHash(-2229225684454362534L));
        nodes.addElement(new BitMixHash(-7078433656145200728L));
        nodes.addElement(new BitMixHash(8151923626974997498L));
        nodes.addElement(new BitMixHash(4203979470413300041L));
        nodes.addElement(new BitMixHash(-8088018146902486890L));
        nodes.addElement(new BitMixHash(-312033536356982371L));
        nodes.addElement(new BitMixHash(-7260807218812862844L));
        nodes.addElement(new BitMixHash(-1528325014594125349L));
        nodes.addElement(new BitMixHash(7044276486753919146L));
        nodes.addElement(new BitMixHash(-619309603235968718L));
        nodes.addElement(new BitMixHash(-5488141610672926722L));
        nodes.addElement(new BitMixHash(998961597179605931L));
        nodes.addElement(new BitMixHash(1656171770010789413L));
        nodes.addElement(new BitMixHash(-5253808379259654837L));
        nodes.addElement(new BitMixHash(1294174914841363659L));
        nodes.addElement(new BitMixHash(-6807770237362204859L));
        nodes.addElement(new BitMixHash(-4890891335672597531L));
        nodes.addElement(new BitMixHash(-6083208528723700499L));
        nodes.addElement(new BitMixHash(3638866048407138859L));
        nodes.addElement(new BitMixHash(2379897455729491759L));
        nodes.addElement(new BitMixHash(4282613456199195453L));
        nodes.addElement(new BitMixHash(-6195844657253579867L));
        nodes.addElement(new BitMixHash(-1981819876363045446L));
        nodes.addElement(new BitMixHash(-5892458270487860224L));
        nodes.addElement(new BitMixHash(5538170133967365196L));
        nodes.addElement(new BitMixHash(-2970972404910971093L));
        nodes.addElement(new BitMixHash(6361094177012185824L));
        nodes.addElement(new BitMixHash(-947021097827548476L));
        nodes.addElement(new BitMixHash(7732334561328876192L));
        nodes.addElement(new BitMixHash(-3276767401125219466L));
        nodes.addElement(new BitMixHash(-1200641042904986357L));
        nodes.addElement(new BitMixHash(-6588754907525908634L));
        nodes.addElement(new BitMixHash(-7307049170330912705L));
        nodes.addElement(new BitMixHash(-5929671266603019817L));
        nodes.addElement(new BitMixHash(-1448897528138709787L));
        nodes.addElement(new BitMixHash(4236218426263168024L));
        nodes.addElement(new BitMixHash(-1027156677998099952L));
        nodes.addElement(new BitMixHash(-3685838762468263508L));
        nodes.addElement(new BitMixHash(6328482374138661513L));
        nodes.addElement(new BitMixHash(7214816627237239229L));
        nodes.addElement(new BitMixHash(-3217250755964466154L));
        nodes.addElement(new BitMixHash(-1770723785346049139L));
        nodes.addElement(new BitMixHash(-4620169404234427192L));
        nodes.addElement(new BitMixHash(-15625742993548944L));
        nodes.addElement(new BitMixHash(5720405382990394209L));
        nodes.addElement(new BitMixHash(2314924993018576454L));
        nodes.addElement(new BitMixHash(9004703663074682790L));
        nodes.addElement(new BitMixHash(-2959718104324649313L));
        nodes.addElement(new BitMixHash(4609156374287971487L));
        nodes.addElement(new BitMixHash(4618436427472151136L));
        nodes.addElement(new BitMixHash(-3041764359763913427L));
        nodes.addElement(new BitMixHash(-6569225419620563975L));
        nodes.addElement(new BitMixHash(509688821957890682L));
        nodes.addElement(new BitMixHash(1874168154070738456L));
        nodes.addElement(new BitMixHash(-2615998465059063308L));
        nodes.addElement(new BitMixHash(6852351181455706181L));
        nodes.addElement(new BitMixHash(-4957282221485224186L));
        nodes.addElement(new BitMixHash(4983943778313671893L));
        nodes.addElement(new BitMixHash(-5155174567731874937L));
        nodes.addElement(new BitMixHash(-8716972939984122590L));
        nodes.addElement(new BitMixHash(5204025302776252863L));
        nodes.addElement(new BitMixHash(8836891786453567697L));
        nodes.addElement(new BitMixHash(4331984702730977611L));
        nodes.addElement(new BitMixHash(-6498471934869612901L));
        nodes.addElement(new BitMixHash(-6454765076302818895L));
        nodes.addElement(new BitMixHash(7850022761656008630L));
        nodes.addElement(new BitMixHash(-3187463890752305499L));
        nodes.addElement(new BitMixHash(-3332497504713269816L));
        nodes.addElement(new BitMixHash(7777018667503778223L));
        nodes.addElement(new BitMixHash(4738099337048072L));
        nodes.addElement(new BitMixHash(-4146781181605986617L));
        // Last preset node; the registry now holds 1812 entries, the value nodeCount takes in the
        // static block.
        nodes.addElement(new BitMixHash(1919510297575001939L));
        // A different table rather than a copy, held by no preset node, so it affects only
        // lookup's index and nodes built after the static block, until initTables replaces it. It
        // also has 64 entries, with magnitudes up to 58.
        shifts = new int[]{-58, -7, -46, -51, -41, -20, -32, -53, 7, -23,
                -40, -20, -34, -8, -20, -28, -26, -35, -44, -5,
                -2, 8, 2, -10, 5, 20, -10, -26, -2, -22,
                2, 20, 23, 10, 20, -28, 10, -12, 32, -22,
                -17, -6, 26, 28, -11, 41, 34, 6, 46, 12,
                40, 22, 35, 26, 51, 11, -3, 17, 58, 3,
                53, 22, 44, 28};
    }
}
