/*
 * Serves as a base for binding fragments that show fill-colour errors and share one
 * FillColorViewModel with their host activity. The view model is created through
 * createViewModelLazy with the activity's store and factory. As a result, every fragment in that
 * activity gets the same instance, not one tied to its own lifecycle. showError picks an image and
 * two strings from the code of a DownloadErrorInfo.
 */
package app.fillcolor.finished

import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import api.DownloadErrorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.fillcolor.coroutine.FillColorViewModel

abstract class BaseErrorFragment<T : ViewBinding> : app.ui.base.BaseBindingFragment<T>() {

    /**
     * This is invoked only when the view model is first created, and requireActivity throws if the
     * fragment is not attached at that time.
     */
    private class ViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return fragment.requireActivity().viewModelStore
        }
    }

    private class ViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }

    /**
     * Nothing is created here; the first read of viewModel triggers creation.
     */
    private val viewModelLazy = createViewModelLazy(
        FillColorViewModel::class,
        ViewModelStoreProvider(this),
        factoryProducer = ViewModelFactoryProvider(this)
    )

    /**
     * Any exception that is not a DownloadErrorInfo leaves the three views untouched.
     */
    fun showError(exception: Exception, titleTv: TextView, contentTv: TextView, imageView: ImageView) {
        if (exception !is DownloadErrorInfo) {
            return
        }
        val code = exception.code
        // The range is inclusive. For example, 102 and 106 both show the download error, 107 shows
        // the exception message and 115 shows the network message. Any other code, such as 101 or
        // 108, falls to the submit error.
        when (code) {
            in 102..106 -> {
                imageView.setImageResource(com.lornefen.kids.coloring.R.drawable.ic_task_template_load_fail)
                titleTv.text = app.util.StringResources.getString(com.lornefen.kids.coloring.R.string.fill_color_downloading_error_title)
                contentTv.text = app.util.StringResources.getString(com.lornefen.kids.coloring.R.string.fill_color_downloading_error_content)
            }
            107 -> {
                imageView.setImageResource(com.lornefen.kids.coloring.R.drawable.ic_net_error)
                titleTv.text = app.util.StringResources.getString(com.lornefen.kids.coloring.R.string.fill_color_exception_title)
                contentTv.text = app.util.StringResources.getString(com.lornefen.kids.coloring.R.string.fill_color_exception_content)
            }
            115 -> {
                imageView.setImageResource(com.lornefen.kids.coloring.R.drawable.ic_net_no)
                titleTv.text = app.util.StringResources.getString(com.lornefen.kids.coloring.R.string.fill_color_network_error_title)
                contentTv.text = app.util.StringResources.getString(com.lornefen.kids.coloring.R.string.fill_color_network_error_content)
            }
            else -> {
                imageView.setImageResource(com.lornefen.kids.coloring.R.drawable.ic_illegal_content)
                titleTv.text = app.util.StringResources.getString(com.lornefen.kids.coloring.R.string.fill_color_submit_error_title)
                contentTv.text = app.util.StringResources.getString(com.lornefen.kids.coloring.R.string.fill_color_submit_error_content)
            }
        }
    }

    /**
     * Every read after the first returns the same activity-scoped instance.
     */
    val viewModel: FillColorViewModel get() {
        return viewModelLazy.value
    }
}
