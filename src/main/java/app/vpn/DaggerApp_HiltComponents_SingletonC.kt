/*
 * Each builder keeps the parent component objects that its child needs and passes them to the
 * child's constructor in build(). The chain runs singleton to activity-retained to activity to
 * fragment, while the view model component also hangs off the activity-retained one and the
 * service component off the singleton. The managers call a setter and then build(). Because the
 * setters ignore their argument, calling build() alone gives the same result.
 */
package app.vpn

import android.app.Activity
import android.app.Service
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle

import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/*
 * The builders Hilt's component managers ask for, one per child component. No binding in these
 * components reads the activity, fragment, service, SavedStateHandle or lifecycle that the managers
 * hand in, so the setters only return the builder; build() makes a new child component each time.
 */

class `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCBuilder`(
  private val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
) : ActivityRetainedComponentBuilder {
  /**
   * The holder is dropped; returning this still lets the manager write
   * savedStateHandleHolder(h).build() as one chain.
   */
  override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this

  /**
   * The new retained component is given only the singleton component that this builder was made
   * with.
   */
  override fun build(): ActivityRetainedComponent =
      `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`(singletonCImpl)
}

/**
 * An activity component needs both its singleton and the retained component it lives under, so
 * both are held here.
 */
class `DaggerApp_HiltComponents_SingletonC$ActivityCBuilder`(
  private val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
  private val activityRetainedCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`,
) : ActivityComponentBuilder {
  override fun activity(activity: Activity): ActivityComponentBuilder = this

  /**
   * Every activity component built here shares the one retained component that this builder was
   * given.
   */
  override fun build(): ActivityComponent =
      `DaggerApp_HiltComponents_SingletonC$ActivityCImpl`(singletonCImpl, activityRetainedCImpl)
}

/**
 * Fragments hang under the activity component held here, not under the retained one.
 */
class `DaggerApp_HiltComponents_SingletonC$FragmentCBuilder`(
  private val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
  private val activityCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityCImpl`,
) : FragmentComponentBuilder {
  override fun fragment(fragment: Fragment): FragmentComponentBuilder = this

  override fun build(): FragmentComponent =
      `DaggerApp_HiltComponents_SingletonC$FragmentCImpl`(singletonCImpl, activityCImpl)
}

/**
 * Services have no activity, so only the singleton component is kept.
 */
class `DaggerApp_HiltComponents_SingletonC$ServiceCBuilder`(
  private val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
) : ServiceComponentBuilder {
  override fun service(service: Service): ServiceComponentBuilder = this

  override fun build(): ServiceComponent = `DaggerApp_HiltComponents_SingletonC$ServiceCImpl`(singletonCImpl)
}

/**
 * HiltViewModelFactory builds one ViewModelC per view model it creates.
 */
class `DaggerApp_HiltComponents_SingletonC$ViewModelCBuilder`(
  private val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
  private val activityRetainedCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`,
) : ViewModelComponentBuilder {
  /**
   * Both view model setters drop their argument, so build() gives the same component whatever
   * handle or lifecycle was passed.
   */
  override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = this

  override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

  /**
   * The view model component is tied to the retained component, not to any activity component.
   */
  override fun build(): ViewModelComponent =
      `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl`(singletonCImpl, activityRetainedCImpl)
}
