/*
 * Declares the Dagger/Hilt component tree for the app. SingletonC is the root, built from the
 * app-wide modules. ActivityRetainedC and ServiceC hang off SingletonC, ActivityRetainedC parents
 * ActivityC and ViewModelC, ActivityC parents FragmentC and ViewC, and FragmentC parents
 * ViewWithFragmentC. A builder module makes each parent-child link by naming the child
 * subcomponent and binding its nested Builder to Hilt's matching builder interface. For every link
 * except ViewModelC's, an entry point on the parent also exposes that builder to Hilt's component
 * managers. The injector interfaces a component implements decide which application, activity or
 * fragment classes it can inject.
 */
package com.dortazo.pro.audionotes;

import com.dortazo.pro.audionotes.di.ApplicationModule;
import com.dortazo.pro.audionotes.di.DatabaseModule;
import com.dortazo.pro.audionotes.di.RemoteConfigModule;
import com.dortazo.pro.audionotes.ui.add_location.AddLocationDialogFragment_GeneratedInjector;
import com.dortazo.pro.audionotes.ui.add_location.AddLocationDialogViewModel_HiltModules;
import com.dortazo.pro.audionotes.ui.add_photo_note.AddPhotoNoteActivity_GeneratedInjector;
import com.dortazo.pro.audionotes.ui.add_photo_note.AddPhotoNoteViewModel_HiltModules;
import com.dortazo.pro.audionotes.ui.add_text_note.AddTextNoteActivity_GeneratedInjector;
import com.dortazo.pro.audionotes.ui.add_text_note.AddTextNoteViewModel_HiltModules;
import com.dortazo.pro.audionotes.ui.add_voice_note.AddVoiceNoteActivity_GeneratedInjector;
import com.dortazo.pro.audionotes.ui.add_voice_note.AddVoiceNoteViewModel_HiltModules;
import com.dortazo.pro.audionotes.ui.add_voice_to_text_note.AddVoiceToTextActivity_GeneratedInjector;
import com.dortazo.pro.audionotes.ui.add_voice_to_text_note.AddVoiceToTextViewModel_HiltModules;
import com.dortazo.pro.audionotes.ui.details.DetailsActivity_GeneratedInjector;
import com.dortazo.pro.audionotes.ui.details.DetailsViewModel_HiltModules;
import com.dortazo.pro.audionotes.ui.main.MainActivity_GeneratedInjector;
import com.dortazo.pro.audionotes.ui.main.MainViewModel_HiltModules;
import com.dortazo.pro.audionotes.ui.setting.SettingActivity_GeneratedInjector;
import com.dortazo.pro.audionotes.ui.splash.SplashActivity_GeneratedInjector;
import com.dortazo.pro.audionotes.ui.subscription.SubscriptionActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class VoiceMemoApplication_HiltComponents {
  /**
   * The private constructor makes the outer class only a holder for the nested types; nothing
   * creates an instance of it.
   */
  private VoiceMemoApplication_HiltComponents() {
  }

  /**
   * Installed in FragmentC, so each view-with-fragment component is a child of a fragment
   * component; the subcomponents attribute is what makes ViewWithFragmentC.Builder available for
   * binding.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so fragment components are children of the activity component and can
   * see its bindings.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also installed in ActivityC, so plain view components sit beside fragment components under the
   * activity rather than under a fragment.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so view model components derive from the
   * retained component and cannot reach activity-level bindings.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so every activity component is a child of the retained
   * component.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, linking the retained component to the root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, so service components are direct children of the root and bypass the
   * activity branch.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ApplicationModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          RemoteConfigModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements VoiceMemoApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Subcomponent(
      modules = {
          AddLocationDialogViewModel_HiltModules.KeyModule.class,
          AddPhotoNoteViewModel_HiltModules.KeyModule.class,
          AddTextNoteViewModel_HiltModules.KeyModule.class,
          AddVoiceNoteViewModel_HiltModules.KeyModule.class,
          AddVoiceToTextViewModel_HiltModules.KeyModule.class,
          DetailsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Extends Hilt's builder interface so the @Binds in ActivityRetainedCBuilderModule can alias
    // it; every nested Builder here follows the same rule.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Fragment-level component. AddLocationDialogFragment is the only fragment with an injector
   * here, and FragmentEntryPoint gives Hilt access to default view model factories for fragments.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements AddLocationDialogFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Activity-level component that injects nine activities. It supplies Hilt's activity view model
   * factory support through its factory interfaces and modules, and exposes fragment and view
   * builders for its children.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements AddPhotoNoteActivity_GeneratedInjector,
      AddTextNoteActivity_GeneratedInjector,
      AddVoiceNoteActivity_GeneratedInjector,
      AddVoiceToTextActivity_GeneratedInjector,
      DetailsActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      SettingActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      SubscriptionActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * View model component. It holds the BindsModules for the same seven view models whose
   * KeyModules sit in ActivityRetainedC, plus Hilt's factory module; the Setting, Splash and
   * Subscription activities have no view model modules here.
   */
  @Subcomponent(
      modules = {
          AddLocationDialogViewModel_HiltModules.BindsModule.class,
          AddPhotoNoteViewModel_HiltModules.BindsModule.class,
          AddTextNoteViewModel_HiltModules.BindsModule.class,
          AddVoiceNoteViewModel_HiltModules.BindsModule.class,
          AddVoiceToTextViewModel_HiltModules.BindsModule.class,
          DetailsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Declares no modules and no service injector, so it adds no bindings beyond those inherited
   * from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Child of FragmentC with no modules of its own; it sees only bindings inherited from its
   * fragment, activity and higher ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC with no modules; unlike ViewWithFragmentC, it cannot see fragment-level
   * bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }
}
