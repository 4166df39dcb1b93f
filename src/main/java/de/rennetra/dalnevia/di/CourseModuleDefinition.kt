package de.rennetra.dalnevia.di

import de.rennetra.dalnevia.analytics.TrackerManagerInterface
import de.rennetra.dalnevia.course.viewmodel.CourseDetailsViewModel
import de.rennetra.dalnevia.course.viewmodel.CourseIntroViewModel
import de.rennetra.dalnevia.course.viewmodel.CourseListViewModel
import de.rennetra.dalnevia.course.viewmodel.CourseQuizFinishedViewModel
import de.rennetra.dalnevia.course.viewmodel.CourseQuizOverviewViewModel
import de.rennetra.dalnevia.course.viewmodel.CourseQuizViewModel
import de.rennetra.dalnevia.course.viewmodel.UnitOverviewViewModel
import de.rennetra.dalnevia.network.features.course.CourseInteractor
import de.rennetra.dalnevia.network.features.course.CourseInteractorInterface
import de.rennetra.dalnevia.network.features.session.SessionInteractorInterface
import de.rennetra.dalnevia.utils.SharedPreferenceManager
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.a
import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.definition.BeanDefinition
import org.koin.dsl.definition.Kind

/**
 * Koin module body: each definition is registered on the module, and each dependency is resolved
 * lazily inside its lambda, so resolution happens only when the bean is requested.
 */
internal object CourseModuleDefinition : Function1<ModuleDefinition, Unit> {
	/**
	 * Order of registration matters: CourseQuizOverviewViewModel is added twice with identical
	 * settings and allowOverride = false.
	 */
	override fun invoke(module: ModuleDefinition) {

		// Every bean uses name "" and Kind.Factory with isEager = false, so each request builds a
		// fresh instance and lookup is by class alone.
		module.b().add(BeanDefinition<CourseInteractorInterface>(name = "", clazz = CourseInteractorInterface::class, kind = Kind.Factory, isEager = false, allowOverride = false, definition = { it: ParameterList -> CourseInteractor(get()) } ))
		// The three dependencies are resolved in constructor order; swapping request types here
		// must follow the constructor signature.
		module.b().add(BeanDefinition<UnitOverviewViewModel>(name = "", clazz = UnitOverviewViewModel::class, kind = Kind.Factory, isEager = false, allowOverride = false, definition = { it: ParameterList -> UnitOverviewViewModel(module.c().c().n(InstanceRequest("", CourseInteractorInterface::class, null, a())), module.c().c().n(InstanceRequest("", TrackerManagerInterface::class, null, a())), module.c().c().n(InstanceRequest("", SharedPreferenceManager::class, null, a()))) } ))
		module.b().add(BeanDefinition<CourseDetailsViewModel>(name = "", clazz = CourseDetailsViewModel::class, kind = Kind.Factory, isEager = false, allowOverride = false, definition = { it: ParameterList -> CourseDetailsViewModel(module.c().c().n(InstanceRequest("", CourseInteractorInterface::class, null, a())), module.c().c().n(InstanceRequest("", TrackerManagerInterface::class, null, a())), module.c().c().n(InstanceRequest("", SharedPreferenceManager::class, null, a()))) } ))
		module.b().add(BeanDefinition<CourseListViewModel>(name = "", clazz = CourseListViewModel::class, kind = Kind.Factory, isEager = false, allowOverride = false, definition = { it: ParameterList -> CourseListViewModel(module.c().c().n(InstanceRequest("", CourseInteractorInterface::class, null, a())), module.c().c().n(InstanceRequest("", TrackerManagerInterface::class, null, a()))) } ))
		// Argument order differs from CourseDetailsViewModel: preferences come before the tracker
		// here.
		module.b().add(BeanDefinition<CourseIntroViewModel>(name = "", clazz = CourseIntroViewModel::class, kind = Kind.Factory, isEager = false, allowOverride = false, definition = { it: ParameterList -> CourseIntroViewModel(module.c().c().n(InstanceRequest("", CourseInteractorInterface::class, null, a())), module.c().c().n(InstanceRequest("", SharedPreferenceManager::class, null, a())), module.c().c().n(InstanceRequest("", TrackerManagerInterface::class, null, a()))) } ))
		// Resolves SessionInteractorInterface, which this module does not register; it must be
		// defined in another loaded module or resolution fails at request time.
		module.b().add(BeanDefinition<CourseQuizOverviewViewModel>(name = "", clazz = CourseQuizOverviewViewModel::class, kind = Kind.Factory, isEager = false, allowOverride = false, definition = { it: ParameterList -> CourseQuizOverviewViewModel(module.c().c().n(InstanceRequest("", SessionInteractorInterface::class, null, a()))) } ))
		// Same class, same empty name and Factory kind as the line above; with allowOverride =
		// false a duplicate key may be rejected when definitions are merged, so changing either
		// entry must keep them consistent or remove one.
		module.b().add(BeanDefinition<CourseQuizOverviewViewModel>(name = "", clazz = CourseQuizOverviewViewModel::class, kind = Kind.Factory, isEager = false, allowOverride = false, definition = { it: ParameterList -> CourseQuizOverviewViewModel(module.c().c().n(InstanceRequest("", SessionInteractorInterface::class, null, a()))) } ))
		// Takes no dependencies, so the ParameterList is ignored and the container is never
		// queried.
		module.b().add(BeanDefinition<CourseQuizViewModel>(name = "", clazz = CourseQuizViewModel::class, kind = Kind.Factory, isEager = false, allowOverride = false, definition = { it: ParameterList -> CourseQuizViewModel() } ))
		module.b().add(BeanDefinition<CourseQuizFinishedViewModel>(name = "", clazz = CourseQuizFinishedViewModel::class, kind = Kind.Factory, isEager = false, allowOverride = false, definition = { it: ParameterList -> CourseQuizFinishedViewModel(module.c().c().n(InstanceRequest("", CourseInteractorInterface::class, null, a()))) } ))
	}
}
