/*
 * Declares four boolean queries and a DisabledToggles implementation that answers false to every
 * one. DEFAULT points at a DefaultToggles instance, which holds no state and does not implement
 * FeatureToggles.
 */
package app.eldania;

import androidx.annotation.NonNull;

public interface FeatureToggles {
	boolean isAllowed();

	boolean isSelected();

	boolean isActive();

	boolean isRequired();

	@NonNull
	DefaultToggles DEFAULT = DefaultToggles.instance;

	final class DefaultToggles {
		public static final DefaultToggles instance = new DefaultToggles(0);

		public DefaultToggles() {
		}

		public DefaultToggles(int marker) {
		}
	}

	/**
	 * Has no fields, so the static instance can be shared. The int constructor ignores its
	 * argument.
	 */
	final class DisabledToggles implements FeatureToggles {
		@NonNull
		public static final DisabledToggles instance = new DisabledToggles(0);

		public DisabledToggles() {
		}

		@Override
		public boolean isAllowed() {
			return false;
		}

		@Override
		public boolean isSelected() {
			return false;
		}

		@Override
		public boolean isActive() {
			return false;
		}

		@Override
		public boolean isRequired() {
			return false;
		}

		public DisabledToggles(int marker) {
		}
	}
}
