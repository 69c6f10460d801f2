/*
 * Holds one aspect-ratio option for a picker and turns it into the values the UI needs: a
 * width/height pair, a display label and a drawable id. Each method switches on `ratio`, and each
 * `when` is used as an expression, so adding an enum constant fails to compile until every method
 * has a branch for it. `isSelected` is the only mutable state, but `getRatioIcon` takes the
 * selection as a parameter instead of reading it.
 */
package com.main.coreai.model

import com.main.coreai.R

class RatioModel(
    val isFixedRatio: Boolean,
    val ratio: RatioEnum = RatioEnum.RATIO_FREE,
    var isSelected: Boolean,
) {

    /**
     * Builds a new two-element list each call by spreading the chosen array, for example
     * `RATIO_4_5` gives [4, 5]. `RATIO_FREE` and `RATIO_1_1` both give [1, 1], so the pair alone
     * cannot tell them apart.
     */
    fun getRatioValue(): ArrayList<Int> {
        return arrayListOf(
            *when (ratio) {
                RatioEnum.RATIO_FREE -> arrayOf(
                    1, 1
                )

                RatioEnum.RATIO_9_16 -> arrayOf(
                    9, 16
                )

                RatioEnum.RATIO_16_9 -> arrayOf(
                    16, 9
                )

                RatioEnum.RATIO_1_1 -> arrayOf(
                    1, 1
                )

                RatioEnum.RATIO_4_5 -> arrayOf(
                    4, 5
                )
            }

        )
    }

    /**
     * Free is the only label that is not written as width:height.
     */
    fun getRatioTitle(): String = when (ratio) {
        RatioEnum.RATIO_FREE -> {
            "Free"
        }

        RatioEnum.RATIO_9_16 -> {
            "9:16"
        }

        RatioEnum.RATIO_16_9 -> {
            "16:9"
        }

        RatioEnum.RATIO_1_1 -> {
            "1:1"
        }

        RatioEnum.RATIO_4_5 -> {
            "4:5"
        }

    }

    /**
     * The `selected` flag chooses between the two drawable sets, and `ratio` picks the icon within
     * that set.
     */
    fun getRatioIcon(selected: Boolean): Int {
        return if (selected) {
            when (ratio) {
                RatioEnum.RATIO_FREE -> {
                    R.drawable.ic_ratio_free_selected
                }

                RatioEnum.RATIO_9_16 -> {
                    R.drawable.ic_ratio_9_16_selected
                }

                RatioEnum.RATIO_16_9 -> {
                    R.drawable.ic_ratio_16_9_selected
                }

                RatioEnum.RATIO_1_1 -> {
                    R.drawable.ic_ratio_1_1_selected
                }

                RatioEnum.RATIO_4_5 -> {
                    R.drawable.ic_ratio_4_5_selected
                }
            }
        } else {
            when (ratio) {
                RatioEnum.RATIO_FREE -> {
                    R.drawable.ic_ratio_free
                }

                RatioEnum.RATIO_9_16 -> {
                    R.drawable.ic_ratio_9_16
                }

                RatioEnum.RATIO_16_9 -> {
                    R.drawable.ic_ratio_16_9
                }

                RatioEnum.RATIO_1_1 -> {
                    R.drawable.ic_ratio_1_1
                }

                RatioEnum.RATIO_4_5 -> {
                    R.drawable.ic_ratio_4_5
                }
            }
        }

    }
}
