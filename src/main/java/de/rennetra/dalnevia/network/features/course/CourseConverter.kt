/*
 * Turns nullable course response objects into non-null domain models by putting a default in place
 * of every missing field, and builds the request body for finishing a quiz. The object holds no
 * state. The interactor calls each converter inside an Rx map step. Defaults are not uniform: a
 * missing id is -1 for a course but 0 for overviews, unit details and routines, and a missing lock
 * is false for units but true for routines.
 */
package de.rennetra.dalnevia.network.features.course

import de.rennetra.dalnevia.course.model.Author
import de.rennetra.dalnevia.course.model.Course
import de.rennetra.dalnevia.course.model.CourseList
import de.rennetra.dalnevia.course.model.CourseOverview
import de.rennetra.dalnevia.course.model.CourseUnit
import de.rennetra.dalnevia.course.model.UnitDetails
import de.rennetra.dalnevia.course.model.UnitRoutine
import de.rennetra.dalnevia.model.Page
import de.rennetra.dalnevia.network.features.course.model.FinishQuizRequestData
import de.rennetra.dalnevia.network.features.course.model.GetCourseDetailsResponseData
import de.rennetra.dalnevia.network.features.course.model.GetCourseListResponseData
import de.rennetra.dalnevia.network.features.course.model.UnitDetailsResponseData
import de.rennetra.dalnevia.utils.CommonUtils

object CourseConverter {

    fun convertResponseToCourse(data: GetCourseDetailsResponseData): Course {
        val list = mutableListOf<CourseUnit>()
        // A null units list gives the course an empty unit list. A unit with no flags becomes not
        // done and unlocked.
        data.units?.forEach {
            list.add(
                CourseUnit(
                    it.id ?: -1, it.orderNo ?: 0, it.pdfUrl ?: "", it.title ?: "", it.done ?: false, it.lock ?: false
                )
            )
        }


        return Course(
            data.id ?: -1,
            data.title ?: "",
            data.subTitle ?: "",
            data.hunit ?: "",
            data.logoUrl ?: "",
            data.certifiedCourseLogoUrl ?: "",
            data.description ?: "",
            data.quote ?: "",
            list,
            Author(data.author?.imageUrl ?: "", data.author?.name ?: "", data.author?.jobTitle ?: ""),
            data.added ?: false,
            data.pdfUrl ?: ""
        )

    }

    fun convertResponseToCourseList(data: GetCourseListResponseData): CourseList {

        val list = arrayListOf<CourseOverview>()
        // A null contentList yields an empty CourseList, not an error.
        data.contentList?.forEach {
            list.add(
                CourseOverview(
                    it.id ?: 0,
                    it.logoUrl ?: "",
                    it.title ?: "",
                    it.subTitle ?: "",
                    it.certifiedCourseLogoUrl ?: "",
                    it.hunit ?: ""
                )
            )
        }

        return CourseList(

            list,
            Page(
                data.page?.number ?: 1,
                data.page?.totalPages ?: 1,
                data.page?.totalElements ?: 0,
            )
        )

    }

    fun convertResponseToUnitDetails(data: UnitDetailsResponseData): UnitDetails {
        val list = mutableListOf<UnitRoutine>()
        data.routines?.forEach {
            // A routine with no lock flag is treated as locked.
            list.add(
                UnitRoutine(
                    it.id ?: 0,
                    try {
                        // valueOf needs the exact, case-sensitive constant name. A null type uses
                        // the name of info. Any string that matches no constant throws
                        // IllegalArgumentException, which the catch below turns into info.
                        CommonUtils.CourseSessionType.valueOf(
                            it.type ?: CommonUtils.CourseSessionType.info.toString()
                        )
                    } catch (e: Exception) {
                        CommonUtils.CourseSessionType.info
                    },
                    it.title ?: "",
                    it.imageUrl ?: "",
                    it.duration ?: "",
                    it.lock ?: true
                )
            )
        }
        return UnitDetails(
            data.id ?: 0,
            data.orderNo ?: 0,
            data.title ?: "",
            data.description ?: "",
            list
        )
    }

    fun convertToFinishQuizRequestData(correctQuestionSize: Int, questionSize: Int): FinishQuizRequestData {
        // The correct count comes first in the parameters, but named arguments place it in
        // rightAnswers and the total in allAnswers.
        return FinishQuizRequestData(allAnswers = questionSize, rightAnswers = correctQuestionSize)
    }
}
