package app.rating

suspend fun RatingViewModel.unlockMission(missionId: Int) {
    // An exception from unlockMission propagates and leaves unlockResult untouched.
    val result = networkHolder.networkInterface
        .unlockMission(missionId)

    // 更新解鎖結果結構
    unlockResult.postValue(result.isSuccessful)
}
