/*
 * Observable whose setChanged is public, so outside code can flag changes.
 */
package unnamed;

import java.util.Observable;

public final class ChangeNotifier extends Observable {
    @Override
    public final void setChanged() {
        super.setChanged();
    }
}
