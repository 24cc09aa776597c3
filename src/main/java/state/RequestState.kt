/*
 * There are two values only, so a when over it covers every case.
 */
package state

/** 忘記密碼頁的請求狀態：送出中時發送鍵停用 */
enum class RequestState {
    REQUESTING,
    NOT_REQUESTING
}
