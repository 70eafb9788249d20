/*
 * Publishes the action data for the current project view selection of a client session, so that
 * backend actions can read it through a DataSink. The selected nodes are resolved once, then
 * turned into file-system items, PSI elements, modules and module contexts. Copy, cut, paste and
 * delete providers are offered only when the session has file write access. Most derived keys are
 * registered lazily, so their work runs only if an action asks for them.
 */
package com.jetbrains.rdserver.projectView.providers

import com.intellij.ide.CopyPasteDelegator
import com.intellij.ide.projectView.ProjectViewNode
import com.intellij.ide.projectView.impl.ModuleGroup
import com.intellij.ide.projectView.impl.ProjectRootsUtil
import com.intellij.ide.projectView.impl.moduleContext
import com.intellij.ide.projectView.impl.moduleContexts
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.DataSnapshot
import com.intellij.openapi.actionSystem.LangDataKeys
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.client.ClientProjectSession
import com.intellij.openapi.module.ModuleManager
import com.intellij.openapi.module.ModuleUtilCore
import com.intellij.openapi.module.UnloadedModuleDescription
import com.intellij.openapi.project.Project
import com.intellij.openapi.roots.ui.configuration.actions.ModuleDeleteProvider
import com.intellij.pom.Navigatable
import com.intellij.psi.PsiDirectory
import com.intellij.psi.PsiElement
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiFileSystemItem
import com.intellij.psi.util.PsiUtilCore
import com.jetbrains.rdserver.actions.BackendActionDataProvider
import com.jetbrains.rdserver.actions.BackendDataKeys
import com.jetbrains.rdserver.actions.timestamps.BackendProjectViewSelection
import com.jetbrains.rdserver.permissions.ClientPermissionManager
import com.jetbrains.rdserver.projectView.BackendIdeView
import javax.swing.JPanel

class BackendProjectViewDataProvider : BackendActionDataProvider {

  override fun dataSnapshot(sink: DataSink, snapshot: DataSnapshot) {
    // If the session or the selection is missing, nothing is put into the sink at all.
    val session = snapshot[BackendDataKeys.PROJECT_SESSION] ?: return
    val selection: BackendProjectViewSelection = snapshot[BackendDataKeys.PROJECT_VIEW_SELECTION] ?: return

    // An empty selection becomes null, so every key below sees null rather than an empty list.
    val nodes = selection.getNodes(session).filterIsInstance<ProjectViewNode<*>>().takeIf { it.isNotEmpty() }
    val project = session.project
    // The delegator takes its selection from the captured nodes rather than from the passed data
    // context, and it falls back to an empty array when nothing resolves.
    val copyPasteDelegator = object : CopyPasteDelegator(project, JPanel()) {
      override fun getSelectedElements(dataContext: DataContext): Array<PsiFileSystemItem> {
        return (psiItems(nodes) ?: return emptyArray()).toTypedArray()
      }
    }

    sink[LangDataKeys.IDE_VIEW] = BackendIdeView { psiItems(nodes) }
    // Unlike the lazy keys, these providers are worked out immediately, and each is null when
    // write access is lacking.
    sink[PlatformDataKeys.COPY_PROVIDER] = withCheckingPermissions(session) { copyPasteDelegator.copyProvider }
    sink[PlatformDataKeys.CUT_PROVIDER] = withCheckingPermissions(session) { copyPasteDelegator.cutProvider }
    sink[PlatformDataKeys.PASTE_PROVIDER] = withCheckingPermissions(session) { copyPasteDelegator.pasteProvider }
    sink[PlatformDataKeys.DELETE_ELEMENT_PROVIDER] = withCheckingPermissions(session) {
      // The delete provider is chosen per selection: any module context or unloaded module root
      // among the items picks the module provider.
      val items = psiItems(nodes) ?: emptyList()
      // selections that touch modules (loaded or unloaded) are deleted as modules
      if (moduleContexts(session.project, items.toTypedArray()).isNotEmpty() || getUnloadedModules(session.project, items).isNotEmpty()) {
        ModuleDeleteProvider.getInstance()
      }
      else {
        BackendProjectViewDeleteElementProvider
      }
    }

    // This is set only for exactly one node; a selection of two nodes leaves it null.
    sink[PlatformCoreDataKeys.SELECTED_ITEM] = nodes?.singleOrNull()
    sink[PlatformCoreDataKeys.SELECTED_ITEMS] = nodes?.toTypedArray()

    sink.lazy(CommonDataKeys.NAVIGATABLE_ARRAY) { nodes?.map { it as Navigatable }?.toTypedArray() }
    sink.lazy(PlatformDataKeys.VIRTUAL_FILE_ARRAY) {
      psiItems(nodes)?.map { it.virtualFile }?.toTypedArray()
    }
    sink.lazy(CommonDataKeys.VIRTUAL_FILE) {
      psiItems(nodes)?.firstOrNull()?.virtualFile
    }
    sink.lazy(LangDataKeys.PSI_ELEMENT_ARRAY) {
      nodes?.mapNotNull { it.value as? PsiElement }?.toTypedArray()
    }
    sink.lazy(LangDataKeys.PSI_ELEMENT) {
      nodes?.firstNotNullOfOrNull { it.value as? PsiElement }
    }
    sink.lazy(LangDataKeys.PASTE_TARGET_PSI_ELEMENT) {
      val items = psiItems(nodes) ?: return@lazy null
      // The first selected directory wins; otherwise the directory of the first file is used, so
      // selecting file a.kt in src together with directory test gives test.
      val targetDir = items.filterIsInstance<PsiDirectory>().firstOrNull()
      targetDir ?: items.firstNotNullOfOrNull { (it as? PsiFile)?.containingDirectory }
    }
    // This is non-null only when every resolvable item maps to the same single module; items
    // spread over two modules give null.
    sink.lazy(PlatformCoreDataKeys.MODULE) { psiItems(nodes)?.mapNotNull { ModuleUtilCore.findModuleForPsiElement(it) }?.distinct()?.singleOrNull() }
    sink.lazy(LangDataKeys.MODULE_CONTEXT) {
      nodes?.singleOrNull()?.let { moduleContext(session.project, it.value) }
    }
    sink.lazy(LangDataKeys.MODULE_CONTEXT_ARRAY) {
      moduleContexts(session.project, nodes?.mapNotNull { it.value }?.toTypedArray() ?: emptyArray()).toTypedArray()
    }
    sink.lazy(ModuleGroup.ARRAY_DATA_KEY) {
      nodes?.mapNotNull { it.value as? ModuleGroup }?.toTypedArray()
    }
  }

  /**
   * The getter is not called at all without write access, so the provider is never built.
   */
  private fun <T> withCheckingPermissions(session: ClientProjectSession, getter: () -> T?): T? {
    val permissionManager = ClientPermissionManager.getInstance(session)
    return if (permissionManager.hasFileWriteAccess()) getter() else null
  }

  /**
   * Only selected directories that are content roots of unloaded modules count, each mapped to its
   * unloaded description.
   */
  private fun getUnloadedModules(project: Project, psiItems: List<PsiFileSystemItem>): List<UnloadedModuleDescription> {
    return psiItems.filterIsInstance<PsiDirectory>().mapNotNull {
      ProjectRootsUtil.findUnloadedModuleByContentRoot(it.virtualFile, project)?.let { moduleName ->
        ModuleManager.getInstance(project).getUnloadedModuleDescription(moduleName)
      }
    }
  }

  private fun findPsiFileSystemItem(node: AbstractTreeNode<*>): PsiFileSystemItem? {
    // The inner return exits the method directly, so a PSI element with a null containing file
    // yields null without trying the virtual file step.
    return node.value as? PsiFileSystemItem
           ?: (node.value as? PsiElement)?.let { element -> return element.containingFile }
           ?: (node as? ProjectViewNode<*>)?.virtualFile?.let { PsiUtilCore.findFileSystemItem(node.project, it) }
  }

  /**
   * This returns null instead of an empty list, so callers can chain with ?. and ?:.
   */
  private fun psiItems(nodes: List<ProjectViewNode<*>>?): List<PsiFileSystemItem>? {
    return nodes
      ?.mapNotNull(this::findPsiFileSystemItem)
      ?.takeIf { it.isNotEmpty() }
  }
}
