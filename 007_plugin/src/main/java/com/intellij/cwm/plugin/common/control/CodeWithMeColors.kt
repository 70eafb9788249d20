package com.intellij.cwm.plugin.common.control

/**
 * Colours of the participants: each user gets a bucket of the palette.
 */
object CodeWithMeColors {
  const val BUCKET_COUNT: Int = 8

  // The bucket follows from the name; when it is taken, the next free one is used, and once all are taken they repeat.
  @JvmStatic
  fun calculateColorBucketForUser(userName: String, occupiedBuckets: List<Int>): Int {
    val preferred = Math.floorMod(userName.hashCode(), BUCKET_COUNT)
    for (i in 0 until BUCKET_COUNT) {
      val bucket = (preferred + i) % BUCKET_COUNT
      if (bucket !in occupiedBuckets) return bucket
    }
    return preferred
  }
}
