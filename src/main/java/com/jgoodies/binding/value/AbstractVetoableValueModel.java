package com.jgoodies.binding.value;

import com.jgoodies.common.base.Preconditions;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * An abstract base implementation of a vetoable value model. Enables to approve
 * or reject value changes before they are passed to the wrapped subject.
 * <p>
 * Subclasses must implement {@link #proposedChange(Object, Object)}.
 * It is called for every proposed value change and decides whether
 * the new value gets set in the wrapped subject or not.
 * If the change is approved, the value gets set and the registered
 * listeners will get notified about the value change.
 * </p>
 * <p>
 * AbstractVetoableValueModel can be used for implementing
 * <em>preventing value change listeners</em>.
 * Those intercept changes and control whether the change proceeds or not.
 * One can approve or reject value changes depending on the
 * new and old values.
 * </p>
 * <pre>
 * AbstractVetoableValueModel vetoablePercentage =
 *     new AbstractVetoableValueModel(new PropertyValueModel(bean, "percentage")) {
 *
 *       public boolean proposedChange(Object oldValue, Object newValue) {
 *         return ((Integer) newValue).intValue() &lt; 100;
 *       }
 * 
 * };
 * </pre>
 */
public abstract class AbstractVetoableValueModel
    extends AbstractValueModel
        {

    // Instance *******************************************

    /**
     * The wrapped value model; holds the actual value.
     */
    private final ValueModel subject;


    // Instance creation **********************************

    /**
     * Constructs an AbstractVetoableValueModel
     * for the given subject which must not be null.
     *
     * @param subject   the subject to be decorated
     *
     * @throws NullPointerException    if the wrapped subject is null.
     */
    protected AbstractVetoableValueModel(ValueModel subject) {
        // The subject is checked for null before a listener is attached to it, so a null subject
        // fails here and nothing gets registered.
        this.subject = Preconditions.checkNotNull(subject,
                "The subject must not be null.");
        // Every change the subject reports is forwarded, including changes made directly on the
        // subject rather than through this model.
        subject.addValueChangeListener(new SubjectValueChangeHandler());
    }


    // Abstract Behavior **********************************

    /**
     * Checks and approves or rejects a value change from an old value
     * to the new value. Implemented by subclasses to indicate whether a
     * value change proceeds or should be rejected. Called by
     * {@link #setValue(Object)}.
     *
     * @param oldValue  the old value
     * @param newValue  the proposed new value
     *
     * @return true if the value change proceeds; false to reject the change
     */
    public abstract boolean proposedChange(Object oldValue, Object newValue);


    // Implementing the ValueModel Interface **************

    /**
     * Returns the value from the wrapped value model.
     *
     * @return the value this model represents
     */
    @Override
    public final Object getValue() {
        // Nothing is cached, so changes made to the subject elsewhere are visible at once.
        return subject.getValue();
    }


    /**
     * Sets a new value.
     * If the old and new values are not the same instance, {@code proposedChange}
     * approves or rejects the value change. If the change is approved,
     * this vetoable value model passes the new value to the wrapped
     * subject. Otherwise the subject remains unchanged.
     *
     * @param newValue  the value to be set
     */
    @Override
    public final void setValue(Object newValue) {
        Object oldValue = getValue();
        // This compares by identity, not equals(). An equal but distinct instance still goes to
        // proposedChange, while the same instance returns without consulting it.
        if (oldValue == newValue) {
            return;
        }
        // A rejected change leaves the subject untouched and fires no event.
        if (proposedChange(oldValue, newValue)) {
            // No event is fired here. Listeners are notified only when the subject reports the
            // change through SubjectValueChangeHandler.
            subject.setValue(newValue);
        }
    }


    // Event Handling *************************************

    /**
     * Listens to value changes in the subject and passes a copy to the
     * managed change listeners of this value model.
     */
    private final class SubjectValueChangeHandler implements
            PropertyChangeListener {

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // The subject's own old and new values are passed on rather than read again from this
            // model.
            fireValueChange(evt.getOldValue(), evt.getNewValue(), true);
        }
    }

}
