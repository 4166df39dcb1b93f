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
import org.koin.dsl.context.ModuleDefinition

/**
 * Koin module body: each definition is registered on the module, and each dependency is resolved
 * lazily inside its lambda, so resolution happens only when the bean is requested.
 */
internal object CourseModuleDefinition : Function1<ModuleDefinition, Unit> {
	/**
	 * Order of registration matters: CourseQuizOverviewViewModel is added twice, and the second
	 * entry is declared with override = true.
	 */
	override fun invoke(module: ModuleDefinition) { module.apply {

		// Every bean uses name "" and Kind.Factory with isEager = false, so each request builds a
		// fresh instance and lookup is by class alone.
		factory<CourseInteractorInterface> { CourseInteractor(get()) }
		// The three dependencies are resolved in constructor order; swapping request types here
		// must follow the constructor signature.
		factory<UnitOverviewViewModel> { UnitOverviewViewModel(get<CourseInteractorInterface>(), get<TrackerManagerInterface>(), get<SharedPreferenceManager>()) }
		factory<CourseDetailsViewModel> { CourseDetailsViewModel(get<CourseInteractorInterface>(), get<TrackerManagerInterface>(), get<SharedPreferenceManager>()) }
		factory<CourseListViewModel> { CourseListViewModel(get<CourseInteractorInterface>(), get<TrackerManagerInterface>()) }
		// Argument order differs from CourseDetailsViewModel: preferences come before the tracker
		// here.
		factory<CourseIntroViewModel> { CourseIntroViewModel(get<CourseInteractorInterface>(), get<SharedPreferenceManager>(), get<TrackerManagerInterface>()) }
		// Resolves SessionInteractorInterface, which this module does not register; it must be
		// defined in another loaded module or resolution fails at request time.
		factory<CourseQuizOverviewViewModel> { CourseQuizOverviewViewModel(get<SessionInteractorInterface>()) }
		// Same class, same empty name and Factory kind as the line above; override = true lets it
		// replace that entry when definitions are merged, so changing either entry must keep them
		// consistent or remove one.
		factory<CourseQuizOverviewViewModel>(override = true) { CourseQuizOverviewViewModel(get<SessionInteractorInterface>()) }
		// Takes no dependencies, so the ParameterList is ignored and the container is never
		// queried.
		factory<CourseQuizViewModel> { CourseQuizViewModel() }
		factory<CourseQuizFinishedViewModel> { CourseQuizFinishedViewModel(get<CourseInteractorInterface>()) }
	} }
}
