/*
 * Holds a start/end range together with separate pending and fixed copies. setPending records a
 * pending range and flags it, and swaps the ends into start/end when reversed is set. setFixed
 * clears the pending flag and stores both ends as fixed. In both methods Integer.MIN_VALUE means
 * no value, so that end leaves start/end (and the fixed copy) unchanged.
 */
package unnamed;

public final class RangeState {
    public int start;
    public int end;
    public int pendingStart;
    public int pendingEnd;
    public int fixedStart;
    public int fixedEnd;
    public boolean reversed;
    public boolean pending;

    public RangeState() {
        this.start             = 0;
        this.end               = 0;
        // Integer.MIN_VALUE marks the pending ends as unset, the same marker the setters skip.
        this.pendingStart      = Integer.MIN_VALUE;
        this.pendingEnd        = Integer.MIN_VALUE;
        this.fixedStart        = 0;
        this.fixedEnd          = 0;
        this.reversed          = false;
        this.pending           = false;
    }

    public final void setPending(int fd, int ld) {
        this.pendingStart = fd;
        this.pendingEnd   = ld;
        this.pending      = true;

        // In reversed mode the ends cross over: ld becomes start and fd becomes end.
        if (this.reversed) {
            if (ld != Integer.MIN_VALUE) {
                this.start = ld;
            }
            if (fd != Integer.MIN_VALUE) {
                this.end   = fd;
            }
        } else {
            if (fd != Integer.MIN_VALUE) {
                this.start = fd;
            }
            if (ld != Integer.MIN_VALUE) {
                this.end   = ld;
            }
        }

    }

    public final void setFixed(int fd, int ld) {
        // Leaves pendingStart and pendingEnd as they were; only the flag drops.
        this.pending    = false;
        if (fd != Integer.MIN_VALUE) {
            this.start   = fd;
            this.fixedStart = fd;
        }
        if (ld != Integer.MIN_VALUE) {
            this.end    = ld;
            this.fixedEnd = ld;
        }
    }
}
