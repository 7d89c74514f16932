/*
 * Custom view that expands and collapses a floating action menu for creating voice, voice-to-text,
 * text and photo notes. The main button toggles the menu according to isFabMenuShown, rotating
 * itself and showing or hiding the option group. Tapping the dimmed background or any option
 * collapses the menu, and hosts assign the four callback properties to react to the choices.
 */
package com.dortazo.pro.audionotes.util.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.dortazo.pro.audionotes.databinding.ViewAddButtonsBinding
import com.dortazo.pro.audionotes.util.setOnClickListenerForViews

class AddButtonsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    /**
     * Inflated and attached as a child in this property initializer, which runs before the init
     * block, so setUpViews can wire listeners on the bound views.
     */
    private val binding: ViewAddButtonsBinding =
        ViewAddButtonsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Records which state the add button shows; hideFabsMenu and showFabsMenu keep it in sync, but
     * assigning it directly changes nothing on screen.
     */
    var isFabMenuShown: Boolean = false

    var onNewVoiceNoteClicked: () -> Unit = {}
    var onNewVoiceToTextNoteClicked: () -> Unit = {}
    var onNewTextNoteClicked: () -> Unit = {}
    var onNewPhotoNoteClicked: () -> Unit = {}

    init {
        setUpViews()
    }

    private fun setUpViews() {
        binding.apply {
            fabAdd.setOnClickListener {
                if (isFabMenuShown) {
                    hideFabsMenu()
                } else {
                    showFabsMenu()
                }
            }
            vFabDimBackground.setOnClickListener {
                hideFabsMenu()
            }

            // Each option registers one handler on both its button and its label, and that handler
            // runs the host callback before collapsing the menu.
            setOnClickListenerForViews(fabAddVoiceNote, tvVoiceNote) {
                onNewVoiceNoteClicked()
                hideFabsMenu()
            }
            setOnClickListenerForViews(fabAddTextNote, tvTextNote) {
                onNewTextNoteClicked()
                hideFabsMenu()
            }
            setOnClickListenerForViews(fabAddPhotoNote, tvPhotoNote) {
                onNewPhotoNoteClicked()
                hideFabsMenu()
            }
            setOnClickListenerForViews(fabAddVoiceToTextNote, tvVoiceToText) {
                onNewVoiceToTextNoteClicked()
                hideFabsMenu()
            }
        }
    }

    fun hideFabsMenu() {
        isFabMenuShown = false
        val interpolator = OvershootInterpolator()
        // Rotates the add button back to 90 degrees with an overshoot over 300 ms; the option
        // group below is hidden at once, without animation.
        ViewCompat.animate(binding.fabAdd).rotation(MIN_FAB_ROTATION)
            .withLayer().setDuration(FAB_COLLAPSE_DURATION)
            .setInterpolator(interpolator).start()

        binding.apply {
            groupFabMenu.visibility = View.GONE
        }
    }

    fun showFabsMenu() {
        isFabMenuShown = true
        val interpolator = OvershootInterpolator()
        // Turns the button to 45 degrees, 45 degrees away from the collapsed angle, with the same
        // duration as collapsing.
        ViewCompat.animate(binding.fabAdd).rotation(MAX_FAB_ROTATION)
            .withLayer().setDuration(FAB_COLLAPSE_DURATION)
            .setInterpolator(interpolator).start()

        binding.apply {
            groupFabMenu.visibility = View.VISIBLE
        }
    }

    companion object {
        private const val FAB_COLLAPSE_DURATION = 300L
        private const val MIN_FAB_ROTATION = 90F
        private const val MAX_FAB_ROTATION = 45F
    }
}
