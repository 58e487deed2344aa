// Back-end error that ToastUtil and CollectManager show by its message.
namespace java com.cyvofen.online.structs

exception BELogicException {
    1: string message,
}
