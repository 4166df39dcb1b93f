/*
 * Deserialized description of one exercise: text, media addresses, flags and two nested lists,
 * equipment and steps, held in private fields with no constructor or setter and exposed only
 * through getters. Every field is a nullable reference type, so an absent value reads as null
 * rather than as zero or false, and callers must check each field before use.
 */
package de.rennetra.dalnevia.network.features.nutrition.model;

import androidx.compose.runtime.internal.StabilityInferred;

import de.rennetra.dalnevia.network.features.model.CTAButtonDetails;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class ExerciseResponseData {
   public static final int $stable = 8;
   @Nullable
   private String audioFile;
   @Nullable
   private String audioMusic;
   @Nullable
   private String audioSpeaker;
   @Nullable
   private CTAButtonDetails ctaButtonDetails;
   /**
    * done, favourite and swiped are boxed Booleans with three states; unboxing a null one into a
    * boolean throws a NullPointerException, so compare against Boolean.TRUE instead.
    */
   @Nullable
   private Boolean done;
   @Nullable
   private String duration;
   /**
    * Each element is an EquipmentResponseData; the list may be null as well as empty, and callers
    * should handle both cases.
    */
   @Nullable
   private ArrayList<EquipmentResponseData> equipmentList;
   @Nullable
   private String exerciseCategoryTye;
   @Nullable
   private String exerciseDescription;
   @Nullable
   private Integer exerciseId;
   @Nullable
   private String exerciseVariationType;
   @Nullable
   private Boolean favourite;
   @Nullable
   private String goal;
   @Nullable
   private String imageUrl;
   @Nullable
   private String importId;
   @Nullable
   private String name;
   @Nullable
   private String prevExercise;
   @Nullable
   private Integer size;
   /**
    * Steps arrive as StepResponseData items, each carrying its own stepNb. Nothing here sorts
    * them, so their order is whatever the list holds.
    */
   @Nullable
   private ArrayList<StepResponseData> stepsList;
   @Nullable
   private String subtitle;
   @Nullable
   private String summary;
   @Nullable
   private Boolean swiped;
   @Nullable
   private String topicId;
   @Nullable
   private String videoUrl;

   @Nullable
   public final String getAudioFile() {
      return this.audioFile;
   }

   @Nullable
   public final String getAudioMusic() {
      return this.audioMusic;
   }

   @Nullable
   public final String getAudioSpeaker() {
      return this.audioSpeaker;
   }

   @Nullable
   public final CTAButtonDetails getCtaButtonDetails() {
      return this.ctaButtonDetails;
   }

   @Nullable
   public final Boolean getDone() {
      return this.done;
   }

   @Nullable
   public final String getDuration() {
      return this.duration;
   }

   /**
    * Returns the stored list itself rather than a copy, so a caller that adds or removes items
    * changes what every later caller of this getter sees; the same holds for getStepsList.
    */
   @Nullable
   public final ArrayList<EquipmentResponseData> getEquipmentList() {
      return this.equipmentList;
   }

   @Nullable
   public final String getExerciseCategoryTye() {
      return this.exerciseCategoryTye;
   }

   @Nullable
   public final String getExerciseDescription() {
      return this.exerciseDescription;
   }

   @Nullable
   public final Integer getExerciseId() {
      return this.exerciseId;
   }

   @Nullable
   public final String getExerciseVariationType() {
      return this.exerciseVariationType;
   }

   @Nullable
   public final Boolean getFavourite() {
      return this.favourite;
   }

   @Nullable
   public final String getGoal() {
      return this.goal;
   }

   @Nullable
   public final String getImageUrl() {
      return this.imageUrl;
   }

   @Nullable
   public final String getImportId() {
      return this.importId;
   }

   @Nullable
   public final String getName() {
      return this.name;
   }

   @Nullable
   public final String getPrevExercise() {
      return this.prevExercise;
   }

   @Nullable
   public final Integer getSize() {
      return this.size;
   }

   @Nullable
   public final ArrayList<StepResponseData> getStepsList() {
      return this.stepsList;
   }

   @Nullable
   public final String getSubtitle() {
      return this.subtitle;
   }

   @Nullable
   public final String getSummary() {
      return this.summary;
   }

   @Nullable
   public final Boolean getSwiped() {
      return this.swiped;
   }

   @Nullable
   public final String getTopicId() {
      return this.topicId;
   }

   @Nullable
   public final String getVideoUrl() {
      return this.videoUrl;
   }
}
