package app.test

import co.classplus.app.data.model.base.TestBaseModel

/** A row of the test list: a status header or a test card. */
abstract class TestUiModel(val viewType: Int)

/** The header above the tests of one TestBaseModel.TestDateType (its ordinal). */
class TestStatusUiModel(val status: Int) : TestUiModel(TYPE_STATUS)

/** A test card. */
class TestItemUiModel(val test: TestBaseModel) : TestUiModel(TYPE_TEST)

const val TYPE_STATUS = 0
const val TYPE_TEST = 1
