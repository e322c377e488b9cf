package batch.dpp.upload

import app.ui.binding.FragmentPracticeTestQuestionPaperBinding as Paper

// The fragment's names for the views of fragment_practice_test_question_paper.
internal val Paper.doneButton get() = bDone
internal val Paper.addFilesLayout get() = addFiles
internal val Paper.disableAddFilesLayout get() = disableAddFiles
internal val Paper.headingFileCount get() = tvHeadingFileCount
internal val Paper.noOfQuestionsInput get() = noOfQue
internal val Paper.noQuestionsError get() = noQueError
internal val Paper.noOfQuestionsLayout get() = llNoOfQuestions
internal val Paper.setMaxMarksLabel get() = tvSetMaxMarks
internal val Paper.correctMarksInput get() = etCorrectMarks
internal val Paper.correctMarksLayout get() = llCorrectMarks
internal val Paper.incorrectMarksInput get() = etInCorrectMarks
internal val Paper.attachmentList get() = rvAttachmentList
internal val Paper.userHintMessage get() = tvUserHintMessage
