/*
 * Checks that a vetoable model over a ValueHolder passes only approved values to its subject,
 * still forwards the subject's own changes, and rejects a null subject.
 */
package com.jgoodies.binding.value;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class AbstractVetoableValueModelTest
{
	/**
	 * The anonymous subclass approves only Integer values below 100; a value of another type would
	 * fail the cast with ClassCastException.
	 */
	static AbstractVetoableValueModel below100(ValueModel aSubject) {
		return new AbstractVetoableValueModel(aSubject) {
			@Override
			public boolean proposedChange(Object aOldValue, Object aNewValue) {
				return ((Integer) aNewValue).intValue() < 100;
			}
		};
	}

	@Test
	public void approvedValuesAndSubjectChangesReachListeners() {
		ValueHolder subject = new ValueHolder(1);
		AbstractVetoableValueModel model = below100(subject);
		List<Object> changes = new ArrayList<>();
		model.addValueChangeListener(aEvent -> changes.add(aEvent.getNewValue()));
		model.setValue(50);
		// 150 is vetoed, so the subject keeps 50 and listeners get no event for it.
		model.setValue(150);
		assertEquals(50, subject.getValue());
		subject.setValue(7);
		assertEquals(7, model.getValue());
		// Listeners see the approved 50 and the 7 set directly on the subject, nothing else.
		assertEquals(Arrays.<Object>asList(50, 7), changes);
	}

	@Test(expected = NullPointerException.class)
	public void refusesNullSubject() {
		below100(null);
	}
}
