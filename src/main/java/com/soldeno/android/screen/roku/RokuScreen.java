/*
 * Describes the remote-control screen for Flow. The Layout annotation names the view_roku layout,
 * and createComponent builds a Dagger component that depends on the parent ActivityComponent and
 * injects RokuView and RokuPresenter.
 */
package com.soldeno.android.screen.roku;

import com.soldeno.android.MobileApplicationComponent;
import com.soldeno.android.R;
import com.soldeno.android.app.ActivityComponent;
import com.soldeno.android.util.flow.Layout;
import com.soldeno.android.util.mortarscreen.ScreenComponentFactory;

import flow.path.Path;

/**
 * The screen that represents the roku display
 */
@Layout(R.layout.view_roku)
public class RokuScreen extends Path implements ScreenComponentFactory<ActivityComponent> {
	@Override
	public Object createComponent(ActivityComponent parent) {
		return DaggerRokuScreen_Component.builder()
								.activityComponent(parent)
								.module(new Module())
								.build();
	}

  /**
   * Adds no bindings of its own and is passed to the builder to fill the component's module list.
   */
  @dagger.Module
	class Module {
	}

	@dagger.Component(dependencies = ActivityComponent.class, modules = Module.class)
	public interface Component extends MobileApplicationComponent {
		void inject(RokuView rokuView);
		void inject(RokuPresenter rokuPresenter);
	}
}
