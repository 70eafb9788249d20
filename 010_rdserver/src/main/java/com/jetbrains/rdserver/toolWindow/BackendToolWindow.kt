/*
 * Implements a server-side tool window for one client project session, answering ToolWindowEx
 * queries from a BeToolWindow model and forwarding show, hide, activate and remove to the
 * project's BackendServerToolWindowManager under the session's ClientId. Setup is lazy and split
 * in two: init runs the factory's availability check, init and manage coroutine once, while the
 * factory builds content only on first access to the content manager. Anchor, split mode,
 * visibility, stripe title and close-ability are read from the model, and many setters are empty,
 * so those requests from platform code change nothing here. Callbacks given to show, hide and
 * setAvailable are queued with invokeLater instead of being run inline.
 */
package com.jetbrains.rdserver.toolWindow

import com.intellij.codeWithMe.ClientId
import com.intellij.codeWithMe.asContextElement
import com.intellij.ide.impl.ContentManagerWatcher
import com.intellij.openapi.Disposable
import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.ActionCallback
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.wm.ToolWindowAnchor
import com.intellij.openapi.wm.ToolWindowContentUiType
import com.intellij.openapi.wm.ToolWindowFactory
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.openapi.wm.ToolWindowType
import com.intellij.openapi.wm.ex.ToolWindowEx
import com.intellij.openapi.wm.impl.InternalDecorator
import com.intellij.ui.content.ContentManager
import com.intellij.ui.content.ContentManagerListener
import com.intellij.util.cancelOnDispose
import com.intellij.util.ui.ComponentWithEmptyText
import com.intellij.util.ui.StatusText
import com.jetbrains.ide.model.uiautomation.BeToolWindow
import com.jetbrains.ide.model.uiautomation.BeToolWindowState
import com.jetbrains.rd.ide.model.IconModel
import com.jetbrains.rd.ide.toolWindows.toIdeaAnchor
import com.jetbrains.rd.ui.icons.toModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.valueOrDefault
import java.awt.Rectangle
import java.awt.event.InputEvent
import java.util.function.Supplier
import javax.swing.Icon
import javax.swing.JComponent
import kotlinx.coroutines.launch

class BackendToolWindow(private val _id: String,
                        val session: ClientProjectSession,
                        private val _model: BeToolWindow,
                        internal val toolWindowFactory: ToolWindowFactory?,
                        private val lifetime: Lifetime) : ToolWindowEx {
    /**
     * Parent of the content manager (registered in init below), so disposing it disposes the
     * content manager too; isDisposed reads it, and the manage coroutine is cancelled through it.
     */
    private val _disposable = Disposer.newDisposable()
    private val _contentManager = BackendContentManager(this)
    private val _decorator = BackendToolwindowHeaderDecorator(this)
    private var _available = true
    private var _icon: Icon? = null
    private var _iconModel: IconModel? = null
    /**
     * With _contentCreated, makes init and createContentIfNeeded each run at most once; both flags
     * are set even when there is no factory.
     */
    private var _initialized = false
    private var _contentCreated = false

    /**
     * Returned through getDecoration together with the current icon.
     */
    private var additionalGearActions: ActionGroup? = null

    internal var titleActions: List<AnAction>? = null

    /**
     * Its contents are fully replaced on every setTabActions call.
     */
    internal val westActionGroup = DefaultActionGroup()

    /**
     * Property initializers run in declaration order before this block, so _contentManager already
     * exists when component is read here and wrapped by the decorator.
     */
    init {
        Disposer.register(_disposable, _contentManager)
        _decorator.add(component)
    }

    /**
     * Looked up on each access; the cast throws ClassCastException if the project's
     * ToolWindowManager is not the backend implementation.
     */
    internal val toolWindowManager: BackendServerToolWindowManager
        get() = ToolWindowManager.getInstance(project) as BackendServerToolWindowManager

    internal fun init() {
        if (_initialized) return
        // The flag is set before any factory call, so a nested call to init from inside the
        // factory returns at once.
        _initialized = true
        val factory = toolWindowFactory ?: return

        // Runs the factory under this session's client so per-client services it touches resolve
        // to that client.
        ClientId.withClientId(session.clientId) {
            isAvailable = factory.shouldBeAvailable(project)
            factory.init(this)
            // manage runs in the lifetime's coroutine scope carrying the client id, and is also
            // cancelled when this window's disposable is disposed.
            lifetime.coroutineScope.launch(session.clientId.asContextElement()) {
                factory.manage(this@BackendToolWindow, toolWindowManager)
            }.cancelOnDispose(disposable)
        }
    }

    /**
     * Invoked by getContentManager and therefore by any getter that goes through contentManager;
     * until it runs, getContentManagerIfCreated returns null.
     */
    internal fun createContentIfNeeded() {
        if (_contentCreated) return
        _contentCreated = true
        val factory = toolWindowFactory ?: return

        ClientId.withClientId(session.clientId) {
            factory.createToolWindowContent(project, this)
        }
    }

    override fun getId(): String = _id

    override fun getDisposable(): Disposable {
        return _disposable
    }

    override fun getProject(): Project {
        return session.project
    }

    override fun isDisposed(): Boolean {
        return Disposer.isDisposed(_disposable)
    }

    override fun getComponent(): JComponent {
        return _contentManager.component
    }

    override fun getContentManager(): ContentManager {
        createContentIfNeeded()
        return _contentManager
    }

    override fun getContentManagerIfCreated(): ContentManager? {
        if (!_contentCreated) return null
        return _contentManager
    }

    override fun getDecorator(): InternalDecorator {
        return _decorator
    }

    /**
     * Built anew on each call from the current icon and gear actions.
     */
    override fun getDecoration(): ToolWindowEx.ToolWindowDecoration {
        return ToolWindowEx.ToolWindowDecoration(_icon, additionalGearActions)
    }

    /**
     * Reading contentManager here forces content creation; the cast fails if the component does
     * not implement ComponentWithEmptyText.
     */
    override fun getEmptyText(): StatusText? {
        return (contentManager.component as ComponentWithEmptyText).emptyText
    }

    override fun getAnchor(): ToolWindowAnchor {
        return _model.position.toIdeaAnchor()
    }

    /**
     * Ignored: the anchor always comes from the model's position.
     */
    override fun setAnchor(anchor: ToolWindowAnchor, runnable: Runnable?) {
    }

    override fun canCloseContents(): Boolean {
        return _model.canCloseContents
    }

    override fun isSplitMode(): Boolean {
        return _model.sideTool
    }

    override fun setSplitMode(split: Boolean, runnable: Runnable?) {

    }

    /**
     * Always reports ready immediately.
     */
    override fun getReady(requestor: Any): ActionCallback {
        return ActionCallback.DONE
    }

    /**
     * An unset state counts as Hidden; any other state counts as visible.
     */
    override fun isVisible(): Boolean {
        return _model.state.valueOrDefault(BeToolWindowState.Hidden) != BeToolWindowState.Hidden
    }

    /**
     * Hidden windows report inactive without asking the manager.
     */
    override fun isActive(): Boolean {
        if (!isVisible) return false

        return ClientId.withClientId(session.clientId) {
            toolWindowManager.isActiveToolWindow(id)
        }
    }

    /**
     * forced is not used; only the runnable and autoFocusContents reach the manager.
     */
    override fun activate(runnable: Runnable?, autoFocusContents: Boolean, forced: Boolean) {
        ClientId.withClientId(session.clientId) {
            toolWindowManager.activateToolWindow(id, runnable, autoFocusContents)
        }
    }

    /**
     * The runnable is queued right after the request, not after the window is actually shown.
     */
    override fun show(runnable: Runnable?) {
        ClientId.withClientId(session.clientId) {
            toolWindowManager.showToolWindow(id)
        }
        callLater(runnable)
    }

    override fun hide(runnable: Runnable?) {
        ClientId.withClientId(session.clientId) {
            toolWindowManager.hideToolWindow(id, false)
        }
        callLater(runnable)
    }

    override fun remove() {
        ClientId.withClientId(session.clientId) {
            toolWindowManager.unregisterToolWindow(id)
        }
    }

    override fun isAutoHide(): Boolean {
        return false
    }

    override fun setAutoHide(value: Boolean) {

    }

    override fun getType(): ToolWindowType {
        return ToolWindowType.DOCKED
    }

    override fun setType(type: ToolWindowType, runnable: Runnable?) {

    }

    override fun getInternalType(): ToolWindowType {
        return ToolWindowType.DOCKED
    }

    override fun getIcon(): Icon? {
        return _icon
    }

    /**
     * An equal icon keeps the cached model; a new one clears it so iconModel converts again.
     */
    override fun setIcon(icon: Icon) {
        if (icon == _icon) return
        _icon = icon

        _iconModel = null
    }

    /**
     * Converted lazily and cached; while _icon is null it returns null and tries again on the next
     * read.
     */
    val iconModel: IconModel?
        get() {
            if (_iconModel != null) return _iconModel
            _iconModel = _icon?.toModel()
            return _iconModel
        }

    /**
     * Uses the selected content's display name, creating content if needed; with nothing selected
     * the title is null.
     */
    override fun getTitle(): String? {
        val content = contentManager.selectedContent ?: return null
        return content.displayName
    }

    override fun setTitle(title: String?) {
    }

    override fun getStripeTitle(): String {
        return _model.title.text.value
    }

    /**
     * The supplier reads the model on each call, so it follows later title changes.
     */
    override fun getStripeTitleProvider(): Supplier<String> {
        return Supplier { stripeTitle }
    }

    override fun setStripeTitle(title: String) {
    }

    override fun setStripeTitleProvider(title: Supplier<String>) {
    }

    override fun isAvailable(): Boolean {
        return _available
    }

    override fun setAvailable(value: Boolean) {
        setAvailable(value, null)
    }

    /**
     * When the value is unchanged only the runnable is scheduled; becoming unavailable hides the
     * window, but becoming available does not show it.
     */
    override fun setAvailable(value: Boolean, runnable: Runnable?) {
        if (_available == value) {
            callLater(runnable)
            return
        }

        _available = value

        if (!value) {
            ClientId.withClientId(session.clientId) {
                toolWindowManager.hideToolWindow(id, false)
            }
        }

        callLater(runnable)
    }

    override fun setContentUiType(type: ToolWindowContentUiType, runnable: Runnable?) {

    }

    override fun setDefaultContentUiType(type: ToolWindowContentUiType) {

    }

    override fun getContentUiType(): ToolWindowContentUiType {
        return ToolWindowContentUiType.TABBED
    }

    override fun installWatcher(contentManager: ContentManager) {
        ContentManagerWatcher.watchContentManager(this, contentManager)
    }

    override fun addContentManagerListener(listener: ContentManagerListener) {
        _contentManager.addContentManagerListener(listener)
    }

    override fun setDefaultState(anchor: ToolWindowAnchor?, type: ToolWindowType?, floatingBounds: Rectangle?) {
    }

    override fun setToHideOnEmptyContent(hideOnEmpty: Boolean) {
    }

    /**
     * Follows the host tool window's setting, defaulting to true when the manager has no host
     * window for this id.
     */
    override fun isShowStripeButton(): Boolean {
        return toolWindowManager.getHostToolWindow(id)?.isShowStripeButton ?: true
    }

    override fun setShowStripeButton(value: Boolean) {

    }

    override fun showContentPopup(inputEvent: InputEvent) {
    }

    override fun setTitleActions(actions: MutableList<out AnAction>) {
        this.titleActions = actions
    }

    override fun stretchWidth(value: Int) {
    }

    override fun stretchHeight(value: Int) {
    }

    override fun setAdditionalGearActions(additionalGearActions: ActionGroup?) {
        this.additionalGearActions = additionalGearActions
    }

    /**
     * Replaces rather than appends, e.g. calling with A, B then with C leaves only C.
     */
    override fun setTabActions(vararg actions: AnAction) {
        westActionGroup.removeAll()
        westActionGroup.addAll(*actions)
    }

    override fun setTabDoubleClickActions(actions: MutableList<AnAction>) {
    }

    /**
     * A null runnable is a no-op; otherwise it runs later via the application's invokeLater, not
     * on the caller's stack.
     */
    private fun callLater(runnable: Runnable?) {
        runnable ?: return
        ApplicationManager.getApplication().invokeLater(runnable)
    }
}
