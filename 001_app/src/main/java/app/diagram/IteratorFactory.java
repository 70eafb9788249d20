/*
 * Chooses an iterator over a document from a bit mask of flags and three settings. Bits in 0x51
 * ask for a BaseIterator and bits in 0x2e for an EdgeOrderIterator. When both are set, the result
 * is either one index-backed iterator or a CombinedIterator of the two. The document's NodeIndex,
 * when present, is used only where cacheEnabled or useIndex allows it. With neither group of bits
 * set, the shared empty iterator is returned.
 */
package app.diagram;

import java.util.Iterator;

import app.graph.tree.NodeIndex;

/**
 * Creates document iterators.
 */
public class IteratorFactory implements IteratorProvider {
	/** Constant empty iterator. */
    private static final Iterator EMPTY_ITERATOR = new EmptyIterator();

    /**
     * Matters only when both groups of flag bits are set. It picks among the index-backed
     * iterators, or is XORed with the direction into the flag passed to CombinedIterator.
     */
    private boolean includeHidden = false;

    /**
     * Lets BaseIterator use the document's index when one exists; it has no effect when there is
     * none.
     */
    private boolean useIndex = true;

    /**
     * With both flag groups set and an index present, selects one of four index-backed iterators
     * instead of combining two.
     */
    private boolean cacheEnabled = false;

    public IteratorFactory() {

    }

    public boolean isIncludeHidden() {
        return includeHidden;
    }

    public void setIncludeHidden(boolean includeHidden) {
        this.includeHidden = includeHidden;
	}

    public boolean isUseIndex() {
        return this.useIndex;
	}

    public void setUseIndex(boolean useIndex) {
        this.useIndex = useIndex;
    }

    public boolean isCacheEnabled() {
        return this.cacheEnabled;
    }

    public void setCacheEnabled(boolean enabled) {
        this.cacheEnabled = enabled;
    }

	/**
	 * Creates an iterator for the document.
	 */
    public Iterator iterator(Document subject, int flags) {
        return createIterator(subject, flags, true);
    }

	/**
	 * Creates a reverse iterator for the document.
	 */
    public Iterator iterateReverse(Document subject, int flags) {
        return createIterator(subject, flags, false);
    }

	/**
	 * Creates an iterator.
	 * @param subject		the document to iterate over
	 * @param flags			the iterator flags
	 * @param forward true for the forward order, false for the reverse one
	 */
    private Iterator createIterator(Document subject, int flags, boolean forward) {
        NodeIndex index = NodeIndex.forDocument(subject);

        Iterator left, right;

        // For example, flags 0x41 has bits in 0x51 only, so it yields a plain BaseIterator. Flags
        // 0x03 has 0x01 and 0x02 and takes this branch.
        if (((flags & 0x51) != 0) && ((flags & 0x2e) != 0)) {
            // The choice depends on includeHidden and direction. Hidden forward gives
            // ShadowIterator and hidden reverse gives ReverseIndexedIterator. Otherwise forward
            // gives IndexedIterator and reverse gives ReverseIterator.
            if ((index != null) && cacheEnabled) {
                if (includeHidden) {
                    if (forward) {
                        return new ShadowIterator(subject, index, flags);
                    } else {
                        return new ReverseIndexedIterator(subject, index, flags);
                    }
                } else {
                    if (forward) {
                        return new IndexedIterator(subject, index, flags);
                    } else {
                        return new ReverseIterator(subject, index, flags);

                    }
                }
            } else {
                if ((index != null) && useIndex) {
                    left = new BaseIterator(subject, index, flags, forward);
                } else {
                    left = new BaseIterator(subject, flags, forward);
                }

                right = new EdgeOrderIterator(subject, flags, forward);

                // The third argument is true when exactly one of includeHidden and forward is
                // true. A forward iterator without hidden items passes true, and one with hidden
                // items passes false.
                return new CombinedIterator(left, right, includeHidden ^ forward);
            }
        } else if ((flags & 0x51) != 0) {
            if ((index != null) && useIndex) {
                return new BaseIterator(subject, index, flags, forward);
            } else {
                return new BaseIterator(subject, flags, forward);
            }
        } else if ((flags & 0x2e) != 0) {
            return new EdgeOrderIterator(subject, flags, forward);
        }

        // The same static instance is returned on every call.
        return EMPTY_ITERATOR;
    }
}
