/*
 * A no-argument function object whose result depends on caseIndex. Index 2 returns the
 * activity-scoped MenuActivityViewModel. Every other index, including negative ones and those
 * above 4, makes MainActivity's editTagsLayout visible and returns Unit. The return type is Any so
 * that a view model and Unit can both be returned.
 */
package unnamed

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.beer.MainActivity

class ViewVisibilityAction(

    val owner: GenresFragment,

    val caseIndex: Int

) : () -> Any {

    override fun invoke(): Any {

        return when (caseIndex) {

            0 -> {

                val activity = owner.activity as MainActivity

                activity.editTagsLayout?.visibility = View.VISIBLE

                // Unit is returned explicitly so this branch yields a value. The safe call leaves
                // things unchanged when editTagsLayout is null.
                Unit

            }

            1 -> {

                val activity = owner.activity as MainActivity

                activity.editTagsLayout?.visibility = View.VISIBLE

                Unit

            }

            // A provider scoped to the activity gives every fragment of that activity the same
            // instance. requireActivity throws if the fragment is not attached.
            2 -> ViewModelProvider(owner.requireActivity())

                .get(MenuActivityViewModel::class.java)

            3 -> {

                val activity = owner.activity as MainActivity

                activity.editTagsLayout?.visibility = View.VISIBLE

                Unit

            }

            4 -> {

                val activity = owner.activity as MainActivity

                activity.editTagsLayout?.visibility = View.VISIBLE

                Unit

            }

            else -> {

                val activity = owner.activity as MainActivity

                activity.editTagsLayout?.visibility = View.VISIBLE

                Unit

            }

        }

    }

}
