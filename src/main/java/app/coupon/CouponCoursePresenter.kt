/*
 * Pages store courses into a coupon course view and sends coupon create and update mutations, plus
 * a request for store sort-and-filter options. Every request is an Rx stream from DataManager that
 * runs on the io scheduler, delivers on the ui scheduler and is added to the composite disposable
 * so the base presenter owns its lifetime. Paging state (offset, pageSize, hasMore, loading) is
 * shared across loadCourses calls, and a reset call restarts it from zero. createCoupon builds its
 * body through buildCreateCouponRequest and buildCouponVariables, while updateCouponCourses uses
 * buildUpdateCouponRequest to change only a coupon's course filters.
 */
package app.coupon

import android.text.TextUtils
import android.util.Log
import co.classplus.app.data.model.coupon.CouponCreateModel
import co.classplus.app.data.model.videostore.course.CourseListModel
import co.classplus.app.data.network.retrofit.RetrofitException
import co.classplus.app.ui.base.BasePresenter
import co.classplus.app.ui.tutor.couponManagement.couponModels.CouponBaseModel
import co.stan.xxnzg.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import co.classplus.app.data.DataManager
import filters.SortAndFiltersModel
import io.reactivex.functions.Consumer
import schedulers.SchedulerProvider
import javax.inject.Inject

/**
 * Generic over the view type so a subclassed view can keep its own callbacks while the presenter
 * is injected with the data, scheduler and disposable collaborators it passes to BasePresenter.
 */
class CouponCoursePresenter<V : CouponCourseView> @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: io.reactivex.disposables.CompositeDisposable
) :
    BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable),
    CouponCourseContract<V> {
    /**
     * Page size both sent as the request limit and compared with the returned count to decide
     * whether another page exists.
     */
    private var pageSize = 20
    /**
     * Start of the next page; it advances by pageSize only after a full page arrives, so a short
     * or failed page leaves it unchanged.
     */
    private var offset = 0
    /**
     * Read by the view to decide whether scrolling should request more; it turns false once a page
     * comes back shorter than pageSize.
     */
    override var hasMore = true
    /**
     * Set before a course request starts and cleared when it succeeds or fails, letting the view
     * avoid firing overlapping page loads.
     */
    override var loading = false

    private var requestGeneration = 0

    /**
     * Create mutation text for a new coupon, authenticated by the token variable, with a trailing
     * mapper script block that reshapes the response to data.coupon and yields a null coupon when
     * the fabricate result is missing.
     */
    private var createCouponQuery: String = "mutation (\$token: String!, \$name: String!, \$code: String!, " +
            "\$startDateTime: String!, \$endDateTime: String!, \$amount: Float!, \$maxAmount: Float, " +
            "\$couponType: EnumCouponType!, \$discountType: EnumCouponDiscountType!, " +
            "\$creditMode: EnumCreditModeType, \$totalLimit: Int, \$userLimit: Int, " +
            "\$minimumCartValueAllowed: Float, \$isApplicableToAllCourses: Boolean!, " +
            "\$isApplicableToAllStudents: Boolean!, \$courseIds: [String], \$userIds: [String], " +
            "\$appliedFiltersCourses: [FilterSelectionProjection], " +
            "\$appliedFiltersUsers: [FilterSelectionProjection], \$isVisible: Boolean!, " +
            "\$isActive: Boolean!) {\n" + "  mutationWithAuth(token: \$token) {\n" + "    fabricate {\n" +
            "      coupon(name: \$name, code: \$code, startDateTime: \$startDateTime, " +
            "endDateTime: \$endDateTime, amount: \$amount, maxAmount: \$maxAmount, " +
            "couponType: \$couponType, discountType: \$discountType, " +
            "creditMode: \$creditMode, totalLimit: \$totalLimit, userLimit: \$userLimit, " +
            "minimumCartValueAllowed: \$minimumCartValueAllowed, " +
            "courseIds: \$courseIds, isApplicableToAllCourses: \$isApplicableToAllCourses, " +
            "isApplicableToAllStudents: \$isApplicableToAllStudents, userIds: \$userIds, " +
            "appliedFiltersUsers: \$appliedFiltersUsers, appliedFiltersCourses: " +
            "\$appliedFiltersCourses, isVisible: \$isVisible, isActive: \$isActive) {\n        " +
            "name\n        id\n        code\n        org {\n          id\n          name\n        }\n  " +
            "      createdBy {\n          name\n        }\n      }\n    }\n  }\n}\nmapper<safejs-\n" +
            "if(!data.mutationWithAuth.fabricate){\n  return {data:{coupon:null}}\n}\n" +
            "return {data: {coupon: data.mutationWithAuth.fabricate.coupon}}\n-js>\n"

    /**
     * Update mutation text that selects the coupon by code and rewrites every coupon field; it
     * takes the same variable set as the create query, so buildCouponVariables serves both.
     */
    private var updateCouponQuery: String = "mutation (\$token: String!, \$code : String, \$name: String!, " +
            "\$startDateTime: String!, \$endDateTime: String!, \$amount: Float!, \$maxAmount: Float, " +
            "\$couponType: EnumCouponType!, \$discountType: EnumCouponDiscountType!, " +
            "\$creditMode: EnumCreditModeType, \$totalLimit: Int, \$userLimit: Int, " +
            "\$minimumCartValueAllowed: Float, \$isApplicableToAllCourses: Boolean!, " +
            "\$isApplicableToAllStudents: Boolean!, \$courseIds: [String], \$userIds: [String], " +
            "\$appliedFiltersCourses: [FilterSelectionProjection], " +
            "\$appliedFiltersUsers: [FilterSelectionProjection], \$isVisible: Boolean!, " +
            "\$isActive: Boolean!) {\n" + "  mutationWithAuth(token: \$token) {\n" + "      update {\n" +
            "      coupon(code: \$code){\n" +
            "      update(name: \$name, startDateTime: \$startDateTime, endDateTime: \$endDateTime, " +
            "amount: \$amount, maxAmount: \$maxAmount, couponType: \$couponType, discountType: " +
            "\$discountType, creditMode: \$creditMode, totalLimit: \$totalLimit, " +
            "userLimit: \$userLimit, minimumCartValueAllowed: \$minimumCartValueAllowed, " +
            "courseIds: \$courseIds, isApplicableToAllCourses: \$isApplicableToAllCourses, " +
            "isApplicableToAllStudents: \$isApplicableToAllStudents, userIds: \$userIds, " +
            "appliedFiltersUsers: \$appliedFiltersUsers, appliedFiltersCourses: " +
            "\$appliedFiltersCourses, isVisible: \$isVisible, isActive: \$isActive) {\n        " +
            "name\n        id\n        code\n        org {\n          id\n          name\n        }\n  " +
            "      createdBy {\n          name\n        }\n      }\n    }\n  }\n}}\n" +
            "mapper<safejs-\nif(!data.mutationWithAuth.update){\n  return {data:{coupon:null}}\n}\n" +
            "return {data: {coupon: data.mutationWithAuth.update.coupon.update}}\n-js>\n"

    /**
     * Narrow update mutation text that changes only appliedFiltersCourses of the coupon picked by
     * code, taking just token, code and the filter array.
     */
    private var updateCouponFiltersQuery: String = "mutation (\$token: String!, \$code : String, " +
            "\$appliedFiltersCourses: [FilterSelectionProjection]) {\n" +
            "  mutationWithAuth(token: \$token) {\n" + "      update {\n" +
            "      coupon(code: \$code){\n" + "      update(appliedFiltersCourses: " +
            "\$appliedFiltersCourses) {\n        name\n        id\n        code\n        org {\n  " +
            "        id\n          name\n        }\n        createdBy {\n          " +
            "name\n        }\n      }\n    }\n  }\n}}\nmapper<safejs-\n" +
            "if(!data.mutationWithAuth.update){\n  return {data:{coupon:null}}\n}\n" +
            "return {data: {coupon: data.mutationWithAuth.update.coupon.update}}\n-js>\n"


    override fun loadCourses(
        reset: Boolean,
        search: String?,
        filters: HashMap<String, String>?,
        sortFilters: HashMap<String, String>?,
        extraParams: HashMap<String, String>?
    ) {
        // With no view attached nothing starts, so loading and paging state stay as they were.
        if (!isViewAttached())
            return;

        getMvpView()?.showLoading()

        loading = true
        val requestToken = ++requestGeneration

        // Reset sets offset back to 0 and hasMore to true before the request, so the first page is
        // fetched again.
        if (reset) {
            resetOffset()
        }
        val sortHashmap:HashMap<String, String>?
        if(sortFilters!=null && sortFilters.containsKey("sortId")){
            sortHashmap = sortFilters
        }
        else{
            // When the caller passes a sort map without sortId, the default value is written into
            // that same map object, so the caller sees the added key; a null sort map stays null
            // and no sort is sent.
            sortHashmap = sortFilters
            sortHashmap?.put("sortId","[18]")
        }
        // Filter and sort entries go into separate maps because fetchStoreCourses takes them as
        // distinct arguments.
        val queryHashmap = HashMap<String,String>()
        val sortQueryHashmap = HashMap<String,String>()
    if(filters!=null){
        for (entry in filters) {
            queryHashmap.put((entry.key), (entry.value))
        }
    }
        // These two keys are always sent and overwrite any filter entry with the same name.
        queryHashmap.put("tabCategoryId", "1")
        queryHashmap.put("filterId", "")
        if(sortHashmap!=null) {
            for (entry in sortHashmap) {
                // a sort key replaces a filter key of the same name
                if(filters!=null && queryHashmap.containsKey(entry.key)){
                    queryHashmap.remove(entry.key)
                }
                sortQueryHashmap.put((entry.key), (entry.value))
            }
        }
            // Search text that is empty or the literal word "null" in any case is sent as null, so
            // no search term reaches the request.
            getCompositeDisposable().add(
                getDataManager().fetchStoreCourses(
                    getDataManager().getAccessToken(),
                    this.offset,
                    this.pageSize,
                    if (TextUtils.isEmpty(search) || search.equals(
                            "null",
                            ignoreCase = true
                        )
                    ) null else search,
                    queryHashmap,
                    sortQueryHashmap
                )
                    .observeOn(getSchedulerProvider().ui())
                    .subscribeOn(getSchedulerProvider().io())
                    .subscribe(
                        Consumer<CourseListModel> { response ->
                            if (requestToken != requestGeneration)
                                return@Consumer
                            if (!isViewAttached())
                                // A response arriving after the view detached is dropped without
                                // touching loading, hasMore or offset.
                                return@Consumer

                            getMvpView()?.hideLoading()

                            loading = false

                            // Worked example with pageSize 20: a page of 20 courses moves offset
                            // from 0 to 20 and keeps hasMore true, and a later page of 7 sets
                            // hasMore false with offset left at 20. A null course list changes
                            // neither.
                            response.courseList.courses?.let {
                                if (it.size < pageSize) {
                                    hasMore = false
                                } else {
                                    hasMore = true
                                    offset += pageSize
                                }
                            }

                            // The reset flag is passed on so the view can replace its list on a
                            // fresh load or append on a later page.
                            getMvpView()?.onCoursesFetched(reset, response)
                        },
                        Consumer<Throwable> {
                            if (requestToken == requestGeneration)
                                loading = false
                            if (!isViewAttached())
                                return@Consumer

                            // Failure only hides the progress indicator; no message is shown and
                            // offset and hasMore are not changed.
                            getMvpView()?.hideLoading()
                        })

            )

    }
    /**
     * isUpdate chooses between the create and update mutation text; the response is checked for
     * server-side errors before the view is told of success.
     */
    override fun createCoupon(model: CouponCreateModel?,isUpdate:Boolean) {
        getCompositeDisposable().add(
            getDataManager().mutateCoupon(buildCreateCouponRequest(model,isUpdate))


                .subscribeOn(getSchedulerProvider().io())

                .observeOn(getSchedulerProvider().ui())


                .subscribe(
                    { result: CouponBaseModel? ->
                        if(result!=null &&result.errors!=null){
                            // Only the first error's message is shown; if it is null, the result
                            // still goes to onCouponCreated.
                            val errorString = result.errors!!.get(0).message
                            if(errorString!=null){
                                getMvpView()?.showToast(errorString)
                                return@subscribe
                            }
                        }
                        getMvpView()?.onCouponCreated(result)
                    }, { e ->
                        getMvpView()?.showError(R.string.something_went_wrong)
                    }


                )


        )

    }
    /**
     * Request body has the shape {query, variables}; the mutation text is the only thing isUpdate
     * changes.
     */
    fun buildCreateCouponRequest(model: CouponCreateModel?,isUpdate:Boolean):JsonObject{
        val request = JsonObject()
        if(isUpdate) {
            request.addProperty("query", updateCouponQuery)
        }
        else{
            request.addProperty("query",createCouponQuery)
        }
        request.add("variables",buildCouponVariables(model))

        return request
    }
    /**
     * Sends only token, code and the course filter array, leaving every other coupon field
     * untouched on the server.
     */
    fun buildUpdateCouponRequest(
        coursesProjectionArray: JsonArray,
        couponCode: String?
    ):JsonObject{
        val request = JsonObject()
        request.addProperty("query", updateCouponFiltersQuery)
        val variablesModel = JsonObject()
        variablesModel.addProperty("token",getDataManager().getAccessToken())
        variablesModel.addProperty("code",couponCode)
        variablesModel.add("appliedFiltersCourses",coursesProjectionArray)
        request.add("variables",variablesModel)
        return request
    }

    /**
     * A null model still yields every key, since Gson stores a null property value as JSON null;
     * the mutation's non-null variables would then be sent empty.
     */
    fun buildCouponVariables(model: CouponCreateModel?): JsonObject {
        val couponVariables = JsonObject()

        couponVariables.addProperty("token",getDataManager().getAccessToken())
        couponVariables.addProperty("discountType",model?.discountType)
        couponVariables.addProperty("creditMode",model?.creditMode)
        couponVariables.addProperty("amount",model?.amount)
        couponVariables.addProperty("maxAmount",model?.maxAmount)
        couponVariables.addProperty("startDateTime",model?.startDateTime)
        couponVariables.addProperty("endDateTime",model?.endDateTime)
        couponVariables.addProperty("minimumCartValueAllowed",model?.minimumCartValueAllowed)

        couponVariables.addProperty("name",model?.name)
        couponVariables.addProperty("code",model?.code)
        couponVariables.addProperty("couponType",model?.couponType)
        couponVariables.addProperty("isApplicableToAllCourses",model?.isApplicableToAllCourses)
        couponVariables.addProperty("isApplicableToAllStudents",model?.isApplicableToAllStudents)
        couponVariables.addProperty("totalLimit",model?.totalLimit)
        couponVariables.addProperty("userLimit",model?.userLimit)
        couponVariables.addProperty("isVisible",model?.isVisible)
        couponVariables.add("appliedFiltersCourses",model?.appliedFiltersCourses)
        // User filters are always sent as JSON null from this presenter, whatever the model holds.
        couponVariables.add("appliedFiltersUsers",null)
        couponVariables.addProperty("isActive",model?.isActive)
        // the access token is kept out of the log
        val loggedVariables = couponVariables.deepCopy()
        loggedVariables.remove("token")
        Log.d("COUPON_COURSE","variables: $loggedVariables  ")

        return couponVariables

    }
    /**
     * Same error and success handling as createCoupon, but the result goes to
     * onCouponCoursesUpdated.
     */
    override fun updateCouponCourses(
        coursesProjectionArray: JsonArray,
        couponCode: String
    ) {
        getCompositeDisposable().add(
            getDataManager().mutateCoupon(buildUpdateCouponRequest(coursesProjectionArray, couponCode))


                .subscribeOn(getSchedulerProvider().io())

                .observeOn(getSchedulerProvider().ui())


                .subscribe(
                    { result: CouponBaseModel? ->
                        if(result!=null &&result.errors!=null){
                            // As in createCoupon, a null first error message lets the result
                            // continue to the success callback.
                            val errorString = result.errors!!.get(0).message
                            if(errorString!=null){
                                getMvpView()?.showToast(errorString)
                                return@subscribe
                            }
                        }
                         getMvpView()?.onCouponCoursesUpdated(result)
                    }, { e ->
                        getMvpView()?.showError(R.string.something_went_wrong)
                    }


                )


        )
    }

    /**
     * Called only from loadCourses when reset is requested.
     */
    private fun resetOffset() {
        offset = 0
        hasMore = true
    }

    /**
     * Asks the data manager for the "storeSortAndFilter" option set of the given id and hands the
     * parsed SortAndFiltersModel to the view.
     */
    override fun applySortAndFilter(sortAndFilter: Int) {
        if (!isViewAttached())
            return;
        getMvpView()?.showLoading()
        getCompositeDisposable().add(
            getDataManager().getSortAndFilters(getDataManager().getAccessToken(), "storeSortAndFilter", sortAndFilter)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    { sortAndFiltersModel: SortAndFiltersModel ->
                        if(!isViewAttached())
                            return@subscribe
                        // Filters reach the view before the progress indicator is hidden.
                        getMvpView()?.onFiltersFetched(sortAndFiltersModel)
                        getMvpView()?.hideLoading()
                    }, { throwable: Throwable? ->
                        if(!isViewAttached())
                            return@subscribe
                        getMvpView()?.hideLoading()
                        getMvpView()?.showError(R.string.error_loading)
                        if (throwable is RetrofitException) {
                            val retrofitException = throwable
                        }
                    }


                )


        )
    }
    companion object{
    const val CHUNK_SIZE = 8
    }
}
