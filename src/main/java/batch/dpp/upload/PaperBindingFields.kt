/*
 * Adds extension properties that rename fields of the generated binding. Each getter reads its
 * field on every call, so an alias and its field always return the same view. Because the
 * properties are internal, these names can be used only inside this module.
 */
package batch.dpp.upload

import app.ui.binding.FragmentPracticeTestQuestionPaperBinding

// The fragment's names for the views of fragment_practice_test_question_paper.
internal val FragmentPracticeTestQuestionPaperBinding.doneButton get() = bDone
/**
 * Nothing is cached in these properties, so each one is valid for exactly as long as the binding
 * instance it is read from.
 */
internal val FragmentPracticeTestQuestionPaperBinding.addFilesLayout get() = addFiles
internal val FragmentPracticeTestQuestionPaperBinding.disableAddFilesLayout get() = disableAddFiles
internal val FragmentPracticeTestQuestionPaperBinding.headingFileCount get() = tvHeadingFileCount
internal val FragmentPracticeTestQuestionPaperBinding.noOfQuestionsInput get() = noOfQue
internal val FragmentPracticeTestQuestionPaperBinding.noQuestionsError get() = noQueError
internal val FragmentPracticeTestQuestionPaperBinding.noOfQuestionsLayout get() = llNoOfQuestions
internal val FragmentPracticeTestQuestionPaperBinding.setMaxMarksLabel get() = tvSetMaxMarks
internal val FragmentPracticeTestQuestionPaperBinding.correctMarksInput get() = etCorrectMarks
internal val FragmentPracticeTestQuestionPaperBinding.correctMarksLayout get() = llCorrectMarks
internal val FragmentPracticeTestQuestionPaperBinding.incorrectMarksInput get() = etInCorrectMarks
internal val FragmentPracticeTestQuestionPaperBinding.attachmentList get() = rvAttachmentList
internal val FragmentPracticeTestQuestionPaperBinding.userHintMessage get() = tvUserHintMessage
