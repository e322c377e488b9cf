package app.dynamiccards

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.utils.ErrorLogger
import app.dynamiccards.adapters.GatewayMethodAdapter
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.bundlerecommendation.GatewayMethodModel
import co.classplus.app.data.network.retrofit.RetrofitException
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * A course's checkout, as a buy-now card opens it: the server's payment gateways to pick from, then
 * a pay attempt through the picked one, whose answer is shown (the gateway's stand-in answers unpaid).
 */
object CourseCheckout {

    /** [paid] says what is paid for beside the course (an instalment's amount, a bundle's courses). */
    @JvmStatic
    fun open(context: Context, courseId: Int, title: String, paid: JsonObject = JsonObject()) {
        val dataManager = ClassplusApplication.getInstance().getDataManager()
        dataManager.getPaymentGateways().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
            val methods = Gson().fromJson<ArrayList<GatewayMethodModel>>(response.get("data"), object : TypeToken<ArrayList<GatewayMethodModel>>() {}.type)
            showGateways(context, title, methods ?: arrayListOf()) { method ->
                paid.addProperty("method", method.methodName)
                dataManager.payCourse(courseId, paid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ ErrorLogger.showToast(context, it.message) }, { ErrorLogger.showToast(context, RetrofitException.from(it).errorMessage) })
            }
        }, { ErrorLogger.showToast(context, RetrofitException.from(it).errorMessage) })
    }

    /** The payment methods in a dialog under the title; a tap on one closes it and hands the method on. */
    @JvmStatic
    fun showGateways(context: Context, title: String, methods: ArrayList<GatewayMethodModel>, onPick: (GatewayMethodModel) -> Unit) {
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val dialog = AlertDialog.Builder(context).setTitle(title).setView(list).setNegativeButton(android.R.string.cancel, null).create()
        list.adapter = GatewayMethodAdapter(methods) { method ->
            dialog.dismiss()
            onPick(method)
        }
        dialog.show()
    }
}
